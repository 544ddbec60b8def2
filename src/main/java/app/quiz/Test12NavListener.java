/*
 * Click handler for the Test12 quiz. Variant 0 requires an answer, adds a point for a match with
 * correctAnswer, advances currentIndex and calls finishQuiz after the last question. Any other
 * variant goes back one question and removes its point, so score always equals the correct answers
 * before the index.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Test12;

public final class Test12NavListener implements View.OnClickListener {
    public final int variant;
    public final Test12 activity;

    public Test12NavListener(Test12 test12, int variant) {
        this.variant = variant;
        this.activity = test12;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Test12 test12 = this.activity;
                // Size is tested before get to avoid reading past the list; null means unanswered.
                if (test12.userAnswers.size() <= test12.currentIndex || test12.userAnswers.get(test12.currentIndex) == null) {
                    Toast.makeText(test12, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (test12.userAnswers.get(test12.currentIndex) == test12.questions.get(test12.currentIndex).correctAnswer) {
                        test12.score++;
                    }
                    int next = test12.currentIndex + 1;
                    test12.currentIndex = next;
                    if (next < test12.questions.size()) {
                        test12.showQuestion();
                    } else {
                        test12.finishQuiz();
                    }
                }
                break;
            default:
                Test12 screen = this.activity;
                int index = screen.currentIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.currentIndex = previous;
                    // With score 5 at index 6 and question 5 correct, back gives index 5 and score
                    // 4; next brings back 5.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
        }
    }
}
