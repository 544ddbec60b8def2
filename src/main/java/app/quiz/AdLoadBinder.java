package app.quiz;

import com.calmevio.zimbabwedrivinglearners.Diagrams;
import com.calmevio.zimbabwedrivinglearners.MainActivity;
import com.calmevio.zimbabwedrivinglearners.Signs1;
import com.calmevio.zimbabwedrivinglearners.Test11;
import com.calmevio.zimbabwedrivinglearners.Test15;
import com.calmevio.zimbabwedrivinglearners.Test4;
import com.calmevio.zimbabwedrivinglearners.Test8;

/**
 * Interstitial load callback: {@link #d} stores the loaded ad on the owning
 * screen selected by {@code kind}, {@link #b} clears it when loading fails.
 * For Test15, Test4 and Test8 a full-screen callback is also set on the ad.
 */
public final class AdLoadBinder extends o1.b_2 {
    /**
     * kind selects both the owner's class and the field written: 0 Diagrams, 1 MainActivity, 2
     * Signs1, 3 Test11, 4 Test15, 5 Test4, any other Test8. The owner must match its kind,
     * otherwise the cast throws ClassCastException.
     */
    public final int kind;
    public final f.h owner;

    public AdLoadBinder(f.h owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void d(Object loadedAd) {
        // Every kind writes its screen's interstitialAd, Test4 and Test8 included. The null
        // checks on those screens rely on the same field being set here and cleared in b.
        switch (kind) {
            case 0: {
                o1.a_2 ad = (o1.a_2) loadedAd;
                ((Diagrams) owner).interstitialAd = ad;
                break;
            }
            case 1: {
                o1.a_2 ad = (o1.a_2) loadedAd;
                ((MainActivity) owner).interstitialAd = ad;
                break;
            }
            case 2: {
                o1.a_2 ad = (o1.a_2) loadedAd;
                ((Signs1) owner).interstitialAd = ad;
                break;
            }
            case 3: {
                o1.a_2 ad = (o1.a_2) loadedAd;
                ((Test11) owner).interstitialAd = ad;
                break;
            }
            case 4: {
                o1.a_2 ad = (o1.a_2) loadedAd;
                ((Test15) owner).interstitialAd = ad;
                ad.b(new ads.QuizAdCallback(this, 5));
                break;
            }
            case 5: {
                o1.a_2 ad = (o1.a_2) loadedAd;
                ((Test4) owner).interstitialAd = ad;
                ad.b(new ads.QuizAdCallback(this, 9));
                break;
            }
            default: {
                o1.a_2 ad = (o1.a_2) loadedAd;
                ((Test8) owner).interstitialAd = ad;
                ad.b(new ads.QuizAdCallback(this, 12));
                break;
            }
        }
    }

    @Override
    public final void b(c1.i_2 error) {
        switch (kind) {
            case 0: ((Diagrams) owner).interstitialAd = null; break;
            case 1: ((MainActivity) owner).interstitialAd = null; break;
            case 2: ((Signs1) owner).interstitialAd = null; break;
            case 3: ((Test11) owner).interstitialAd = null; break;
            case 4: ((Test15) owner).interstitialAd = null; break;
            case 5: ((Test4) owner).interstitialAd = null; break;
            default: ((Test8) owner).interstitialAd = null; break;
        }
    }

}
