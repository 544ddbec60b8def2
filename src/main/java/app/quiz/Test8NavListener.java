/*
 * Handles Test8's Next (action 0) and Previous (any other action) buttons. After the last
 * question, Next hands off to the loaded interstitial when one is present and calls finishQuiz
 * only when none is.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Test8;

/** Next and previous button clicks for Test8. */
public final class Test8NavListener implements View.OnClickListener {
    public final int action;
    public final Test8 test;

    public Test8NavListener(Test8 test, int action) {
        this.action = action;
        this.test = test;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Test8 test = this.test;
                // The index advances only when a non-null answer is stored at currentIndex;
                // otherwise only the toast appears.
                if (test.userAnswers.size() > test.currentIndex && test.userAnswers.get(test.currentIndex) != null) {
                    int userAnswer = test.userAnswers.get(test.currentIndex);
                    Question question = test.questions.get(test.currentIndex);
                    if (userAnswer == question.correctAnswer) test.score++;
                    test.currentIndex++;
                    if (test.currentIndex < test.questions.size()) {
                        test.showQuestion();
                    } else if (test.interstitialAd != null) {
                        test.interstitialAd.c(test);
                    } else {
                        test.finishQuiz();
                    }
                } else {
                    Toast.makeText(test, "Please select an answer", Toast.LENGTH_SHORT).show();
                }
            } break;
            default: {
                Test8 test = this.test;
                int index = test.currentIndex;
                if (index > 0) {
                    int i = index - 1;
                    test.currentIndex = i;
                    // Undoes the point Next gave question i, so score counts only correct answers
                    // before currentIndex.
                    if (test.userAnswers.get(i) == test.questions.get(i).correctAnswer) test.score--;
                    test.showQuestion();
                }
            } break;
        }
    }
}
