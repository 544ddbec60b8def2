package app.quiz;

import com.calmevio.zimbabwedrivinglearners.Test11;

/**
 * Both variants call finishQuiz. The Test11.DEFAULT_VALUE read is discarded and does not change
 * the result.
 */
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
                int ignored = Test11.DEFAULT_VALUE;
                this.test.finishQuiz();
                break;
            default:
                int unused = Test11.DEFAULT_VALUE;
                this.test.finishQuiz();
                break;
        }
    }
}
