// Stand-in for Google Mobile Ads' InterstitialAd (no network), under the generated names the app calls.
package o1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

public class a_2 {
    private c1.t_2 callback;
    private boolean shown;

    /** load(context, adUnitId, request, callback): delivers a new ad, or an error, on the main thread. */
    public static void a(Context context, String adUnitId, c1.e_2 request, b_2 loadCallback) {
        MobileAds.deliver(loadCallback, new a_2());
    }

    /** setFullScreenContentCallback. */
    public void b(c1.t_2 callback) {
        this.callback = callback;
    }

    /** show(activity): reports showed then dismissed, or failed to show if already shown. */
    public void c(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (again) {
                callback.c(new C1.p_2("The ad has already been shown"));
            } else {
                callback.e();
                // Reports dismissal right after showing here, whereas a real interstitial reports
                // it only when the user closes the ad.
                callback.a();
            }
        });
    }
}
