/*
 * Runnable form of Test11.finishQuiz, so the end-of-quiz step can run at once or be handed to
 * another object, as Test11NavListener does when an interstitial ad is loaded.
 */
package app.quiz;

import com.calmevio.zimbabwedrivinglearners.Test11;

/** Both variants call finishQuiz. */
public final class Test11FinishRunnable implements Runnable {
    public final int variant;
    public final Test11 test;

    public Test11FinishRunnable(Test11 test11, int variant) {
        this.variant = variant;
        this.test = test11;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                this.test.finishQuiz();
                break;
            default:
                this.test.finishQuiz();
                break;
        }
    }
}
