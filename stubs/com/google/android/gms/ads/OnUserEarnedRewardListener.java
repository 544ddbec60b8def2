// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (the reward listener a rewarded ad reports to).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void a(Object reward);
}
