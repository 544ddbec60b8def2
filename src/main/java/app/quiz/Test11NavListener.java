/*
 * Click handler for the Test11 quiz: variant 0 scores and advances, and any other variant steps
 * back. Past the last question the finish step is packed into a Test11FinishRunnable and either
 * run directly or passed on with an AdThenActionCallback when interstitialAd is set.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Test11;

public final class Test11NavListener implements View.OnClickListener {
    public final int variant;
    public final Test11 activity;

    public Test11NavListener(Test11 test11, int variant) {
        this.variant = variant;
        this.activity = test11;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Test11 test11 = this.activity;
                // Checking size first keeps get inside the list; null marks an unanswered
                // question.
                if (test11.userAnswers.size() <= test11.currentIndex || test11.userAnswers.get(test11.currentIndex) == null) {
                    Toast.makeText(test11, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (test11.userAnswers.get(test11.currentIndex) == test11.questions.get(test11.currentIndex).correctAnswer) {
                        test11.score++;
                    }
                    int next = test11.currentIndex + 1;
                    test11.currentIndex = next;
                    if (next < test11.questions.size()) {
                        test11.showQuestion();
                    } else {
                        // Wrapping finishQuiz lets the same step run now or later from the
                        // AdThenActionCallback, so no branch can skip it.
                        Test11FinishRunnable test11FinishRunnable = new Test11FinishRunnable(test11, 0);
                        o1.a_2 interstitialAd = test11.interstitialAd;
                        if (interstitialAd != null) {
                            // Here b receives the callback before c is called with the activity;
                            // without an ad the runnable runs immediately.
                            interstitialAd.b(new AdThenActionCallback(test11, test11FinishRunnable, 1));
                            test11.interstitialAd.c(test11);
                        } else {
                            test11FinishRunnable.run();
                        }
                    }
                }
                break;
            default:
                Test11 screen = this.activity;
                int index = screen.currentIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.currentIndex = previous;
                    // Going back subtracts that question's point so a second next counts it once.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
        }
    }
}
