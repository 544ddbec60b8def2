/*
 * Runs a pending action after an interstitial: the Diagrams screen (kind 0) starts its stored
 * Intent, and the Test11 screen (other kinds) runs its stored Runnable. a() also requests a fresh
 * interstitial through AdLoadBinder, which stores the result back in the same screen's
 * interstitialAd field. c() performs the action without reloading, and e() clears only the
 * Diagrams ad.
 */
package app.quiz;

import android.content.Intent;

import com.calmevio.zimbabwedrivinglearners.Diagrams;
import com.calmevio.zimbabwedrivinglearners.Test11;

/** Full-screen callback for an interstitial shown before an action.
 *  Kind 0 ({@code Diagrams}) starts the pending {@link Intent}; any other
 *  kind ({@code Test11}) runs the pending {@link Runnable}. In {@link #a}
 *  both also load the next interstitial. */
public final class AdThenActionCallback extends c1.t_2 {
    public final int kind;
    public final f.h owner;
    /**
     * Must be an Intent when kind is 0 and a Runnable otherwise, because the casts in a() and c()
     * throw ClassCastException on a mismatch.
     */
    public final Object payload;

    public AdThenActionCallback(f.h owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void a() {
        Object payload = this.payload;
        f.h owner = this.owner;
        switch (kind) {
            case 0: {
                Intent intent = (Intent) payload;
                Diagrams diagrams = (Diagrams) owner;
                diagrams.startActivity(intent);
                y0.j_2 requestBuilder = new y0.j_2();
                o1.a_2.a(diagrams, "ca-app-pub-0000000000000000/0000000000",
                    new c1.e_2(requestBuilder), new AdLoadBinder(diagrams, 0));
                return;
            }
            default: {
                Test11 test = (Test11) owner;
                // Cleared before the new request, so the ad just handled does not stay in the
                // field while AdLoadBinder kind 3 waits to store the next one.
                test.interstitialAd = null;
                y0.j_2 requestBuilder = new y0.j_2();
                o1.a_2.a(test, "ca-app-pub-0000000000000000/0000000000",
                    new c1.e_2(requestBuilder), new AdLoadBinder(test, 3));
                ((Runnable) payload).run();
                return;
            }
        }
    }

    @Override
    public final void c(C1.p_2 reward) {
        switch (kind) {
            case 0:
                ((Diagrams) owner).startActivity((Intent) payload);
                return;
            default:
                ((Test11) owner).interstitialAd = null;
                ((Runnable) payload).run();
                return;
        }
    }

    @Override
    public void e() {
        switch (kind) {
            case 0:
                ((Diagrams) owner).interstitialAd = null;
                return;
            default:
                return;
        }
    }
}
