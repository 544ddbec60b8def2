package app.quiz;

import android.view.View;
import android.widget.Toast;

import ads.AdLoadCallback;
import com.google.android.gms.internal.ads.fd;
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
        // Three buttons share this listener: 0 is next, 1 is previous, and any other value is the
        // ad button.
        switch (action) {
            case 0: {
                Test9 test = this.test;
                // On this screen an unanswered slot holds -1 rather than null. The entry is
                // unboxed directly, so every slot up to the size must hold an Integer.
                if (test.userAnswers.size() > test.currentIndex && ((Integer) test.userAnswers.get(test.currentIndex)).intValue() != -1) {
                    int user_answer = ((Integer) test.userAnswers.get(test.currentIndex)).intValue();
                    Question question = (Question) test.questions.get(test.currentIndex);
                    if (user_answer == question.correctAnswer) test.score++;
                    test.currentIndex++;
                    // With 10 questions, currentIndex reaching 10 calls finishQuiz.
                    if (test.currentIndex < test.questions.size()) {
                        test.showQuestion();
                    } else {
                        test.finishQuiz();
                    }
                } else {
                    Toast.makeText(test, "Please select an answer", 0).show();
                }
            } break;
            case 1: {
                Test9 test = this.test;
                int index = test.currentIndex;
                // Previous stops at the first question, so currentIndex stays at 0 or above.
                if (index > 0) {
                    int i = index - 1;
                    test.currentIndex = i;
                    if (((Integer) test.userAnswers.get(i)).intValue() == ((Question) test.questions.get(i)).correctAnswer) test.score--;
                    test.showQuestion();
                }
            } break;
            default: {
                Test9 test = this.test;
                // The ad button works only once rewardedAd has been loaded; until then it
                // shows only a toast.
                if (test.rewardedAd != null) {
                    AdLoadCallback adLoadCallback = new AdLoadCallback(test, 19);
                    test.rewardedAd.b(test, adLoadCallback);
                    fd ad = test.rewardedAd;
                    com.google.ads.mediation.d callback = new com.google.ads.mediation.d(test, 13);
                    ad.c.u = callback;
                } else {
                    Toast.makeText(test, "Ad not ready, try again later!", 0).show();
                }
            } break;
        }
    }
}
