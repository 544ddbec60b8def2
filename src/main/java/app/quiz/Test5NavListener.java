/*
 * Routes taps on Test5's next, previous and ad buttons by mode. Next and previous move the
 * activity's currentIndex and adjust its score to match. The ad button hands the loaded rewarded
 * ad a RewardListener and a QuizAdCallback. All state sits on the Test5 activity, so the three
 * listener instances share it.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Test5;

/**
 * Mode 0 scores and advances, mode 1 steps back, and any other mode shows the rewarded ad.
 */
public final class Test5NavListener implements View.OnClickListener {

    public final Test5 test;
    public final int mode;

    public Test5NavListener(Test5 test, int mode) {
        this.mode = mode;
        this.test = test;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Test5 test = this.test;

                // -1 marks a question without a chosen answer
                if (test.userAnswers.size() > test.currentIndex && test.userAnswers.get(test.currentIndex) != -1) {
                    // Entries are unboxed, so they must be non-null Integers.
                    if (test.userAnswers.get(test.currentIndex) == test.questions.get(test.currentIndex).correctAnswer) {
                        test.score++;
                    }
                    // Example: with n questions, Next on index n-1 sets currentIndex to n, which
                    // ends the quiz below.
                    test.currentIndex++;

                    // Moving past the last question ends the quiz with no ad step.
                    if (test.currentIndex < test.questions.size()) {
                        test.showQuestion();
                    } else {
                        test.finishQuiz();
                    }
                } else {
                    Toast.makeText(test, "Please select an answer", Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                Test5 obj = this.test;

                // Back does nothing on the first question.
                if (obj.currentIndex > 0) {
                    obj.currentIndex--;
                    // Example: index 2 answered right, Next makes score 1 and index 3; Prev then
                    // brings back index 2 and score 0, and Next scores it again.
                    if (obj.userAnswers.get(obj.currentIndex) == obj.questions.get(obj.currentIndex).correctAnswer) {
                        obj.score--;
                    }
                    obj.showQuestion();
                }
                break;

            default:
                Test5 adTest = this.test;

                // Without a loaded ad, nothing is shown except a toast, so the user can retry.
                if (adTest.rewardedAd != null) {
                    // 17 and 10 are passed as they stand to RewardListener and QuizAdCallback.
                    adTest.rewardedAd.b(adTest, new ads.RewardListener(adTest, 17));
                    // The QuizAdCallback is attached after b is called on the ad.
                    adTest.rewardedAd.c.u = new ads.QuizAdCallback(adTest, 10);
                } else {
                    Toast.makeText(adTest, "Ad not ready, try again later!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
