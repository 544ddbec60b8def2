/*
 * Click handler for the Signs1 quiz: variant 0 checks the current answer, scores it and moves
 * forward, and any other variant steps back one question. Answers, index and score all live on the
 * activity and are edited in place before showQuestion redraws.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Signs1;

public final class Signs1NavListener implements View.OnClickListener {
    public final int variant;
    public final Signs1 activity;

    public Signs1NavListener(Signs1 signs1, int variant) {
        this.variant = variant;
        this.activity = signs1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Signs1 signs1 = this.activity;
                // The size test runs first so get never reads past the end of userAnswers; a null
                // slot means the question is still unanswered.
                if (signs1.userAnswers.size() <= signs1.questionIndex || signs1.userAnswers.get(signs1.questionIndex) == null) {
                    Toast.makeText(signs1, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (signs1.userAnswers.get(signs1.questionIndex) == signs1.questions.get(signs1.questionIndex).correctAnswer) {
                        signs1.score++;
                    }
                    int next = signs1.questionIndex + 1;
                    signs1.questionIndex = next;
                    // Once the last question is passed, index equals questions.size(); with 10
                    // questions, leaving index 9 gives 10 and ends the quiz.
                    if (next < signs1.questions.size()) {
                        signs1.showQuestion();
                    } else {
                        // The timer is stopped before leaving so it cannot keep counting after the
                        // last answer; with interstitialAd set, c and then b are called instead of
                        // finishQuiz.
                        signs1.countDownTimer.cancel();
                        o1.a_2 interstitialAd = signs1.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.c(signs1);
                            signs1.interstitialAd.b(new ads.QuizAdCallback(signs1, 2));
                        } else {
                            signs1.finishQuiz();
                        }
                    }
                }
                break;
            default:
                Signs1 screen = this.activity;
                int index = screen.questionIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.questionIndex = previous;
                    // Going back removes the point that question earned, so pressing next again
                    // re-adds it only once.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
        }
    }
}
