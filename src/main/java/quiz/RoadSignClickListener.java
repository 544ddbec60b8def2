/*
 * Opens one of the six Signs quizzes from the RoadSigns screen, chosen by index. Indexes 2 and 5
 * each use their own interstitial field of RoadSigns and hand it a SignsOpenAction, with kind 0
 * for Signs3 and 1 for Signs6. The other indexes open their quiz at once.
 */
package quiz;

import android.content.Intent;
import android.view.View;

import app.quiz.SignsOpenAction;

import com.calmevio.zimbabwedrivinglearners.RoadSigns;
import com.calmevio.zimbabwedrivinglearners.Signs1;
import com.calmevio.zimbabwedrivinglearners.Signs2;
import com.calmevio.zimbabwedrivinglearners.Signs3;
import com.calmevio.zimbabwedrivinglearners.Signs4;
import com.calmevio.zimbabwedrivinglearners.Signs5;
import com.calmevio.zimbabwedrivinglearners.Signs6;

/**
 * The six sign buttons of RoadSigns; index 0 to 5 opens Signs1 to Signs6. Buttons 3 and 6 first
 * show the interstitial loaded for them, and SignsOpenAction opens the quiz when it is closed;
 * without a loaded ad the quiz opens at once.
 */
public final class RoadSignClickListener implements View.OnClickListener {
    public final int index;
    public final RoadSigns roadSigns;

    public RoadSignClickListener(RoadSigns roadSigns, int index) {
        this.index = index;
        this.roadSigns = roadSigns;
    }

    @Override
    public final void onClick(View view) {
        // Local alias for the activity; every case uses it as the Intent context, and two cases
        // read its ad fields.
        RoadSigns rs = this.roadSigns;
        switch (index) {
            case 0:
                rs.startActivity(new Intent(rs, Signs1.class));
                return;
            case 1:
                rs.startActivity(new Intent(rs, Signs2.class));
                return;
            case 2:
                if (rs.firstInterstitialAd != null) {
                    // b gets the action before c is called with the activity, the same order
                    // Diagrams.launchWithAd uses.
                    rs.firstInterstitialAd.b(new SignsOpenAction(rs, 0));
                    rs.firstInterstitialAd.c(rs);
                } else {
                    rs.startActivity(new Intent(rs, Signs3.class));
                }
                return;
            case 3:
                rs.startActivity(new Intent(rs, Signs4.class));
                return;
            case 4:
                rs.startActivity(new Intent(rs, Signs5.class));
                return;
            // Every index from 5 upward lands here, so an out-of-range index also opens Signs6.
            default:
                if (rs.secondInterstitialAd != null) {
                    rs.secondInterstitialAd.b(new SignsOpenAction(rs, 1));
                    rs.secondInterstitialAd.c(rs);
                } else {
                    rs.startActivity(new Intent(rs, Signs6.class));
                }
                return;
        }
    }
}
