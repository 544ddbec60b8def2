/*
 * Load-result callback for RoadSigns' two interstitial slots: variant 0 fills firstInterstitialAd
 * and logs it as button 3, and any other variant does the same for secondInterstitialAd as button
 * 6. b handles a failure by logging error.c and setting the slot to null. d handles success by
 * casting the object to o1.a_2 and storing it.
 */
package app.quiz;

import android.util.Log;

import com.calmevio.zimbabwedrivinglearners.RoadSigns;

public final class SignsAdLoadCallback extends o1.b_2 {
    public final int variant;
    public final RoadSigns roadSigns;

    public SignsAdLoadCallback(RoadSigns roadSigns, int variant) {
        this.variant = variant;
        this.roadSigns = roadSigns;
    }

    @Override
    public final void b(c1.i_2 error) {
        switch (this.variant) {
            case 0:
                Log.d("AdMob", "Failed to load interstitial ad for button 3: " + error.c);
                // Nulling the slot on failure means a stale ad from an earlier load is not kept.
                this.roadSigns.firstInterstitialAd = null;
                break;
            default:
                Log.d("AdMob", "Failed to load interstitial ad for button 6: " + error.c);
                this.roadSigns.secondInterstitialAd = null;
                break;
        }
    }

    @Override
    public final void d(Object obj) {
        switch (this.variant) {
            case 0:
                // The cast assumes the loaded object is an o1.a_2; any other type throws
                // ClassCastException here.
                o1.a_2 firstAd = (o1.a_2) obj;
                this.roadSigns.firstInterstitialAd = firstAd;
                Log.d("AdMob", "Interstitial ad for button 3 loaded");
                break;
            default:
                o1.a_2 secondAd = (o1.a_2) obj;
                this.roadSigns.secondInterstitialAd = secondAd;
                Log.d("AdMob", "Interstitial ad for button 6 loaded");
                break;
        }
    }
}
