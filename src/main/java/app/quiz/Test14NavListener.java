/*
 * Click handler for the Test14 quiz. Variant 0 requires a chosen answer, adds a point when it
 * equals correctAnswer, advances currentIndex and calls showResults after the final question. Any
 * other variant steps back one question and undoes its point, so the score stays consistent if the
 * user moves forward again.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Test14;

public final class Test14NavListener implements View.OnClickListener {
    public final int variant;
    public final Test14 activity;

    public Test14NavListener(Test14 test14, int variant) {
        this.variant = variant;
        this.activity = test14;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Test14 test14 = this.activity;
                // The size check comes first so get is not called beyond the list's end; null
                // means no answer.
                if (test14.userAnswers.size() <= test14.currentIndex || test14.userAnswers.get(test14.currentIndex) == null) {
                    Toast.makeText(test14, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (test14.userAnswers.get(test14.currentIndex) == test14.questions.get(test14.currentIndex).correctAnswer) {
                        test14.score++;
                    }
                    int next = test14.currentIndex + 1;
                    test14.currentIndex = next;
                    if (next < test14.questions.size()) {
                        test14.showQuestion();
                    } else {
                        test14.showResults();
                    }
                }
                break;
            default:
                Test14 screen = this.activity;
                int index = screen.currentIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.currentIndex = previous;
                    // Example: score 7 at index 8 with question 7 correct; back yields index 7 and
                    // score 6.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
        }
    }
}
