// Stand-in for Google Mobile Ads' MobileAds (no network), under the generated names the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Set by a test: the next interstitial or rewarded load fails, and any banner loaded before it. */
    public static boolean failNextLoad;

    /** initialize(context, listener): the listener is called back on the main thread. */
    public static void a(Context context, OnInitializationCompleteListener listener) {
        // The listener gets no status here, whereas the SDK passes an InitializationStatus to
        // onInitializationComplete.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    /** Delivers a load's result on the main thread: the new ad, or an error when a test asked for one. */
    public static void deliver(o1.b_2 loadCallback, Object ad) {
        boolean fails = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails) {
                loadCallback.b(new c1.i_2("No ad to load"));
            } else {
                loadCallback.d(ad);
            }
        });
    }
}
