/*
 * Drives Test1's question flow and its rewarded-ad button through the activity's shared answers,
 * index and score. Moving forward needs an answer, adds a point for a match, and calls finishQuiz
 * after the last question. Going back takes away the revisited question's point, so advancing
 * again counts it once.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.fd;
import com.calmevio.zimbabwedrivinglearners.Test1;

/**
 * Click handler for Test1. Variant 0 moves forward and scores, variant 1 moves back, and any other
 * variant shows the rewarded ad.
 */
public final class Test1NavListener implements View.OnClickListener {
    public final int variant;
    public final Test1 activity;

    public Test1NavListener(Test1 test1, int variant) {
        this.variant = variant;
        this.activity = test1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Test1 test1 = this.activity;
                // A -1 entry means unanswered; testing size first prevents reading past the list.
                if (test1.userAnswers.size() <= test1.currentIndex || test1.userAnswers.get(test1.currentIndex) == -1) {
                    Toast.makeText(test1, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (test1.userAnswers.get(test1.currentIndex) == test1.questions.get(test1.currentIndex).correctAnswer) {
                        test1.score++;
                    }
                    int next = test1.currentIndex + 1;
                    test1.currentIndex = next;
                    // With 15 questions, advancing from index 14 gives 15, which fails this test
                    // and calls finishQuiz.
                    if (next < test1.questions.size()) {
                        test1.showQuestion();
                    } else {
                        test1.finishQuiz();
                    }
                }
                break;
            case 1:
                Test1 screen = this.activity;
                int index = screen.currentIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.currentIndex = previous;
                    // Score 4 at index 5 with question 4 correct becomes 3 at index 4.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
            default:
                Test1 adScreen = this.activity;
                // rewardedAd stays null until a load succeeds; a click before that only shows a
                // toast.
                fd ad = adScreen.rewardedAd;
                if (ad != null) {
                    // b gets the activity and a RewardListener tagged 12, and then a
                    // QuizAdCallback tagged 3 is stored in the ad's c.u field.
                    ad.b(adScreen, new ads.RewardListener(adScreen, 12));
                    adScreen.rewardedAd.c.u = new ads.QuizAdCallback(adScreen, 3);
                } else {
                    Toast.makeText(adScreen, "Ad not ready, try again later!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
