/*
 * Click handler for the Signs5 quiz. Variant 0 checks that the current question has an answer,
 * scores it against correctAnswer, advances and calls finishQuiz after the last question. Any
 * other variant returns to the previous question and subtracts its point, so the score always
 * matches the correct answers behind the current index.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Signs5;

public final class Signs5NavListener implements View.OnClickListener {
    public final int variant;
    public final Signs5 activity;

    public Signs5NavListener(Signs5 signs5, int variant) {
        this.variant = variant;
        this.activity = signs5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Signs5 signs5 = this.activity;
                // Size is tested first so get stays in range; a null entry counts as unanswered.
                if (signs5.userAnswers.size() <= signs5.currentIndex || signs5.userAnswers.get(signs5.currentIndex) == null) {
                    Toast.makeText(signs5, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (signs5.userAnswers.get(signs5.currentIndex) == signs5.questions.get(signs5.currentIndex).correctAnswer) {
                        signs5.score++;
                    }
                    int next = signs5.currentIndex + 1;
                    signs5.currentIndex = next;
                    // Example: with 8 questions, advancing from index 7 makes currentIndex 8,
                    // which is not below size, so finishQuiz runs.
                    if (next < signs5.questions.size()) {
                        signs5.showQuestion();
                    } else {
                        signs5.finishQuiz();
                    }
                }
                break;
            default:
                Signs5 screen = this.activity;
                int index = screen.currentIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.currentIndex = previous;
                    // Taking back the point keeps next from counting this question twice.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
        }
    }
}
