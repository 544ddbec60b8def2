/*
 * Handles three Test9 buttons: Next (action 0) and Previous (action 1) step through the questions,
 * scoring correct answers as they are passed, and any other action works the rewarded-ad button.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import ads.RewardListener;
import com.calmevio.zimbabwedrivinglearners.Test9;

/** Next, previous and ad button clicks for Test9. */
public final class Test9NavListener implements View.OnClickListener {
    public final int action;
    public final Test9 test;

    public Test9NavListener(Test9 test, int action) {
        this.action = action;
        this.test = test;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Test9 test = this.test;
                // In Test9, -1 in userAnswers means no answer yet, so the guard compares against
                // -1 rather than null.
                if (test.userAnswers.size() > test.currentIndex && test.userAnswers.get(test.currentIndex) != -1) {
                    int userAnswer = test.userAnswers.get(test.currentIndex);
                    Question question = test.questions.get(test.currentIndex);
                    if (userAnswer == question.correctAnswer) test.score++;
                    test.currentIndex++;
                    // For example, with 20 questions, Next from index 19 gives 20 and calls
                    // finishQuiz.
                    if (test.currentIndex < test.questions.size()) {
                        test.showQuestion();
                    } else {
                        test.finishQuiz();
                    }
                } else {
                    Toast.makeText(test, "Please select an answer", Toast.LENGTH_SHORT).show();
                }
            } break;
            case 1: {
                Test9 test = this.test;
                int index = test.currentIndex;
                if (index > 0) {
                    int i = index - 1;
                    test.currentIndex = i;
                    // Subtracts question i's point if it was correct, reversing what Next added.
                    if (test.userAnswers.get(i) == test.questions.get(i).correctAnswer) test.score--;
                    test.showQuestion();
                }
            } break;
            default: {
                Test9 test = this.test;
                // The ad button works only once rewardedAd has been loaded; until then it
                // shows only a toast.
                if (test.rewardedAd != null) {
                    // Passes the screen and a RewardListener of kind 19 to rewardedAd.b, then sets
                    // rewardedAd.c.u to a QuizAdCallback of kind 13; rewardedAd stays set after
                    // this.
                    test.rewardedAd.b(test, new RewardListener(test, 19));
                    test.rewardedAd.c.u = new ads.QuizAdCallback(test, 13);
                } else {
                    Toast.makeText(test, "Ad not ready, try again later!", Toast.LENGTH_SHORT).show();
                }
            } break;
        }
    }
}
