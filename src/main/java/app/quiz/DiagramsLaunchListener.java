/*
 * Sends a click on one of the diagram-test buttons to the matching test screen. The action value
 * given at construction picks the screen, and the Diagrams screen serves as the Intent context and
 * as the argument to launchWithAd.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calmevio.zimbabwedrivinglearners.DiagramTest1;
import com.calmevio.zimbabwedrivinglearners.DiagramTest2;
import com.calmevio.zimbabwedrivinglearners.DiagramTest3;
import com.calmevio.zimbabwedrivinglearners.DiagramTest4;
import com.calmevio.zimbabwedrivinglearners.DiagramTest5;
import com.calmevio.zimbabwedrivinglearners.DiagramTest6;
import com.calmevio.zimbabwedrivinglearners.Diagrams;

/** Diagram-test buttons. Tests 1, 4 and 6 are launched through
 *  Diagrams.launchWithAd; tests 2, 3 and 5 are started directly. */
public final class DiagramsLaunchListener implements View.OnClickListener {
    public final int action;
    public final Diagrams diagrams;

    public DiagramsLaunchListener(Diagrams diagrams, int action) {
        this.action = action;
        this.diagrams = diagrams;
    }

    @Override
    public final void onClick(View view) {
        // The action is the test number minus one, so action 3 opens DiagramTest4; any value
        // outside 0 to 4, negatives included, reaches default and opens DiagramTest6.
        switch (action) {
            case 0:
                // The Intent is built in full here, so launchWithAd receives a fixed target chosen
                // by action alone.
                Diagrams.launchWithAd(diagrams,
                        new Intent(diagrams, DiagramTest1.class));
                return;
            case 1: {
                Context context = diagrams;
                context.startActivity(new Intent(context, DiagramTest2.class));
                return;
            }
            case 2: {
                Context context2 = diagrams;
                context2.startActivity(new Intent(context2, DiagramTest3.class));
                return;
            }
            case 3:
                Diagrams.launchWithAd(diagrams,
                        new Intent(diagrams, DiagramTest4.class));
                return;
            case 4: {
                Context context3 = diagrams;
                context3.startActivity(new Intent(context3, DiagramTest5.class));
                return;
            }
            default:
                Diagrams.launchWithAd(diagrams,
                        new Intent(diagrams, DiagramTest6.class));
                return;
        }
    }
}
