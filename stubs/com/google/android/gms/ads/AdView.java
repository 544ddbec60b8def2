// Stand-in for Google Mobile Ads' banner AdView (no network), under the generated names the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * loadAd(request): once loaded, the banner shows an "Ad" label; a failed load shows nothing. It
     * leaves failNextLoad set, so the full-screen load that follows a banner's fails too.
     */
    public void a(c1.e_2 request) {
        boolean fails = MobileAds.failNextLoad;
        // No listener hears the outcome here, whereas a real banner reports a load or failure to
        // its AdListener.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fails && getChildCount() == 0) {
                TextView label = new TextView(getContext());
                label.setText("Ad");
                addView(label);
            }
        });
    }
}
