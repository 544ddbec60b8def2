// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (the listener MobileAds.a calls back).
package com.google.android.gms.ads;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
