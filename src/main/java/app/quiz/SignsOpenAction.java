package app.quiz;

import android.content.Intent;

import com.calmevio.zimbabwedrivinglearners.RoadSigns;
import com.calmevio.zimbabwedrivinglearners.Signs3;
import com.calmevio.zimbabwedrivinglearners.Signs6;

/**
 * Action tied to RoadSigns. Variant 0 opens Signs3 and any other variant opens Signs6, matching
 * the button 3 and button 6 ads.
 */
public final class SignsOpenAction extends c1.t_2 {
    public final int variant;
    public final RoadSigns roadSigns;

    public SignsOpenAction(RoadSigns roadSigns, int variant) {
        this.variant = variant;
        this.roadSigns = roadSigns;
    }

    // Opens the signs screen that belongs to this variant. The shown ad cannot be shown again, so
    // its field is cleared and the button opens the quiz at once next time.
    @Override // c1.t_2
    public final void a() {
        switch (this.variant) {
            case 0:
                this.roadSigns.firstInterstitialAd = null;
                // RoadSigns serves as both the intent's context and the launcher.
                this.roadSigns.startActivity(new Intent(this.roadSigns, Signs3.class));
                break;
            default:
                this.roadSigns.secondInterstitialAd = null;
                this.roadSigns.startActivity(new Intent(this.roadSigns, Signs6.class));
                break;
        }
    }
}
