// Stand-in for Google Mobile Ads' RewardedAd (no network), under the generated names the app calls.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class fd {
    /** Holds the full-screen callback in its field u. */
    public static class CallbackHolder {
        public c1.t_2 u;
    }

    public final CallbackHolder c = new CallbackHolder();
    private boolean shown;

    /** load(context, adUnitId, request, callback): delivers a new ad, or an error, on the main thread. */
    public static void a(Context context, String adUnitId, c1.e_2 request, o1.b_2 loadCallback) {
        MobileAds.deliver(loadCallback, new fd());
    }

    /** show(activity, listener): reports showed, the reward (an amount of 1), then dismissed. */
    public void b(Activity activity, OnUserEarnedRewardListener rewardListener) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            c1.t_2 callback = c.u;
            if (again) {
                if (callback != null) {
                    callback.c(new C1.p_2("The ad has already been shown"));
                }
                return;
            }
            if (callback != null) {
                callback.e();
            }
            // The reward given here is the integer 1, not the RewardItem with a type and amount
            // that the SDK passes.
            rewardListener.a(1);
            if (callback != null) {
                callback.a();
            }
        });
    }
}
