/*
 * Drives Test13's question flow and its rewarded-ad button, editing the activity's answers, index
 * and score in place and redrawing with showQuestion. Reaching the end calls showResults. Going
 * back takes away the revisited question's point, so the score counts only correct answers behind
 * the index.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.fd;
import com.calmevio.zimbabwedrivinglearners.Test13;

/**
 * Click handler for Test13. Variant 0 moves forward and scores, variant 1 moves back, and any
 * other variant shows the rewarded ad.
 */
public final class Test13NavListener implements View.OnClickListener {
    public final int variant;
    public final Test13 activity;

    public Test13NavListener(Test13 test13, int variant) {
        this.variant = variant;
        this.activity = test13;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Test13 test13 = this.activity;
                // Here -1, not null, marks an unanswered slot; the size test still runs first so
                // get stays in range.
                if (test13.userAnswers.size() <= test13.currentIndex || test13.userAnswers.get(test13.currentIndex) == -1) {
                    Toast.makeText(test13, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (test13.userAnswers.get(test13.currentIndex) == test13.questions.get(test13.currentIndex).correctAnswer) {
                        test13.score++;
                    }
                    int next = test13.currentIndex + 1;
                    test13.currentIndex = next;
                    // Example: with 10 questions, advancing from index 9 gives 10 and showResults
                    // runs.
                    if (next < test13.questions.size()) {
                        test13.showQuestion();
                    } else {
                        test13.showResults();
                    }
                }
                break;
            case 1:
                Test13 screen = this.activity;
                int index = screen.currentIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.currentIndex = previous;
                    // At index 2 with question 1 correct and score 2, back gives index 1 and score
                    // 1; next restores 2.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
            default:
                Test13 adScreen = this.activity;
                // rewardedAd stays null until a load has succeeded, and then only a toast appears.
                fd ad = adScreen.rewardedAd;
                if (ad != null) {
                    // b gets the activity and a RewardListener tagged 13; after that, a
                    // QuizAdCallback tagged 4 is stored in the ad's c.u field.
                    ad.b(adScreen, new ads.RewardListener(adScreen, 13));
                    adScreen.rewardedAd.c.u = new ads.QuizAdCallback(adScreen, 4);
                } else {
                    Toast.makeText(adScreen, "Ad not ready, try again later!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
