/*
 * Sends the end of a full-screen ad back to the quiz screen that showed it. The owner and kind are
 * fixed at construction. Both a() and c() go through afterAd, which casts owner to the screen type
 * that kind selects. It then either ends that quiz or clears the screen's used rewardedAd and
 * calls loadAd for the next one. e() leaves all screen state untouched.
 */
package ads;

import app.quiz.AdLoadBinder;

import com.calmevio.zimbabwedrivinglearners.Signs1;
import com.calmevio.zimbabwedrivinglearners.Test1;
import com.calmevio.zimbabwedrivinglearners.Test13;
import com.calmevio.zimbabwedrivinglearners.Test15;
import com.calmevio.zimbabwedrivinglearners.Test17;
import com.calmevio.zimbabwedrivinglearners.Test19;
import com.calmevio.zimbabwedrivinglearners.Test3;
import com.calmevio.zimbabwedrivinglearners.Test4;
import com.calmevio.zimbabwedrivinglearners.Test5;
import com.calmevio.zimbabwedrivinglearners.Test7;
import com.calmevio.zimbabwedrivinglearners.Test8;
import com.calmevio.zimbabwedrivinglearners.Test9;

/**
 * Full-screen callback for the quiz screens' ads. Kinds 2 (Signs1), 5 (Test15), 9 (Test4) and 12
 * (Test8) belong to the ad shown after the last question: once it is dismissed or fails to show,
 * the quiz ends. For 5, 9 and 12 the owner is the screen's AdLoadBinder. Kinds 3 (Test1), 4
 * (Test13), 6 (Test17), 7 (Test19), 8 (Test3), 10 (Test5), 11 (Test7) and 13 (Test9) belong to the
 * ad button: the used ad is cleared and the next one requested, and the quiz goes on.
 */
public final class QuizAdCallback extends c1.t_2 {
    /**
     * Must match owner's type, because afterAd casts without checking and a mismatch throws
     * ClassCastException. For example, Test17NavListener pairs its Test17 screen with kind 6.
     */
    public final int kind;
    /**
     * This is either the screen itself or, for kinds 5, 9 and 12, an AdLoadBinder whose owner
     * field holds the screen.
     */
    public final Object owner;

    public QuizAdCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Dismissed
    @Override
    public final void a() {
        // a() and c() share one path, so whichever of them runs, the screen gets the same
        // follow-up.
        afterAd();
    }

    // Failed to show: the user would otherwise be left on the ended quiz or the used ad.
    @Override
    public final void c(C1.p_2 error) {
        afterAd();
    }

    // Showed: nothing to do until the ad is closed.
    @Override
    public final void e() {
    }

    private void afterAd() {
        // Kinds 0, 1 and every value above 13 also reach default and are cast to Test9, so a new
        // screen needs its own case before default.
        switch (kind) {
            case 2:
                ((Signs1) owner).finishQuiz();
                return;
            // For binder kinds the screen sits one step further away, reached through the binder's
            // owner field.
            case 5:
                ((Test15) ((AdLoadBinder) owner).owner).finishQuiz();
                return;
            case 9:
                ((Test4) ((AdLoadBinder) owner).owner).finishQuiz();
                return;
            case 12:
                ((Test8) ((AdLoadBinder) owner).owner).finishQuiz();
                return;
            case 3: {
                Test1 test = (Test1) owner;
                // With rewardedAd null, the screen's ad button shows its "Ad not ready" toast
                // instead of reusing the spent ad, until a new one is set.
                test.rewardedAd = null;
                test.loadAd();
                return;
            }
            case 4: {
                Test13 test = (Test13) owner;
                test.rewardedAd = null;
                test.loadAd();
                return;
            }
            case 6: {
                Test17 test = (Test17) owner;
                test.rewardedAd = null;
                test.loadAd();
                return;
            }
            case 7: {
                Test19 test = (Test19) owner;
                test.rewardedAd = null;
                test.loadAd();
                return;
            }
            case 8: {
                Test3 test = (Test3) owner;
                test.rewardedAd = null;
                test.loadAd();
                return;
            }
            case 10: {
                Test5 test = (Test5) owner;
                test.rewardedAd = null;
                test.loadAd();
                return;
            }
            case 11: {
                Test7 test = (Test7) owner;
                test.rewardedAd = null;
                test.loadAd();
                return;
            }
            default: {
                Test9 test = (Test9) owner;
                test.rewardedAd = null;
                test.loadAd();
                return;
            }
        }
    }
}
