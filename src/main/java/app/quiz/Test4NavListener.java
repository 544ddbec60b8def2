/*
 * Next and previous handling for the Test4 screen, working on the currentIndex, score and answer
 * list that the Test4 activity holds. At the end of the quiz, when an interstitialAd is held,
 * c(test) is called on it in place of finishQuiz.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Test4;

/**
 * Mode 0 scores and advances. Any other mode steps back one question.
 */
public final class Test4NavListener implements View.OnClickListener {

    public final Test4 test;
    public final int mode;

    public Test4NavListener(Test4 test, int mode) {
        this.mode = mode;
        this.test = test;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Test4 test = this.test;

                // The question needs a non-null entry in userAnswers; otherwise only the toast is
                // shown.
                if (test.userAnswers.size() > test.currentIndex && test.userAnswers.get(test.currentIndex) != null) {
                    if (test.userAnswers.get(test.currentIndex) == test.questions.get(test.currentIndex).correctAnswer) {
                        test.score++;
                    }
                    // Scoring comes before the index moves, so the point goes to the question just
                    // answered.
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
                break;

            default:
                Test4 obj = this.test;

                // Stays on the first question instead of going below index 0.
                if (obj.currentIndex > 0) {
                    obj.currentIndex--;
                    // Next advanced past this index only after checking that it held an answer, so
                    // get() stays within the list.
                    if (obj.userAnswers.get(obj.currentIndex) == obj.questions.get(obj.currentIndex).correctAnswer) {
                        obj.score--;
                    }
                    obj.showQuestion();
                }
                break;
        }
    }
}
