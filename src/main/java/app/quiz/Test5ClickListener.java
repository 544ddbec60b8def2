package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Test5;

/**
 * Mode 0 scores and advances, mode 1 steps back, and any other mode shows the rewarded ad.
 */
public final class Test5ClickListener implements View.OnClickListener {

    public final Test5 test;
    public final int mode;

    public Test5ClickListener(Test5 obj, int i) {
        mode = i;
        test = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Test5 test = this.test;

                // -1 marks a question without a chosen answer
                if (test.userAnswers.size() > test.currentIndex && ((Integer) test.userAnswers.get(test.currentIndex)).intValue() != -1) {
                    // Entries are unboxed, so they must be non-null Integers.
                    if (((Integer) test.userAnswers.get(test.currentIndex)).intValue() == ((Question) test.questions.get(test.currentIndex)).correctAnswer) {
                        test.score++;
                    }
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
                    if (((Integer) obj.userAnswers.get(obj.currentIndex)).intValue() == ((Question) obj.questions.get(obj.currentIndex)).correctAnswer) {
                        obj.score--;
                    }
                    obj.showQuestion();
                }
                break;

            default:
                Test5 adTest = this.test;

                // Without a loaded ad, nothing is shown except a toast, so the user can retry.
                if (adTest.rewardedAd != null) {
                    adTest.rewardedAd.b(adTest, new ads.AdLoadCallback(adTest, 17));
                    com.google.ads.mediation.d callback = new com.google.ads.mediation.d(adTest, 10);
                    // The d callback is attached after b is called on the ad.
                    adTest.rewardedAd.c.u = callback;
                } else {
                    Toast.makeText(adTest, "Ad not ready, try again later!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
