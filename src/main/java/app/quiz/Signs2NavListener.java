/*
 * Click handler for the Signs2 quiz. Variant 0 requires an answer, adds a point if it matches
 * correctAnswer and advances, calling finishQuiz past the last question. Any other variant moves
 * back one question and takes back that question's point, so the score stays equal to the correct
 * answers before the current index.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Signs2;

public final class Signs2NavListener implements View.OnClickListener {
    public final int variant;
    public final Signs2 activity;

    public Signs2NavListener(Signs2 signs2, int variant) {
        this.variant = variant;
        this.activity = signs2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Signs2 signs2 = this.activity;
                // Checking the size first keeps get inside the list; null marks an unanswered
                // question.
                if (signs2.userAnswers.size() <= signs2.questionIndex || signs2.userAnswers.get(signs2.questionIndex) == null) {
                    Toast.makeText(signs2, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (signs2.userAnswers.get(signs2.questionIndex) == signs2.questions.get(signs2.questionIndex).correctAnswer) {
                        signs2.score++;
                    }
                    int next = signs2.questionIndex + 1;
                    signs2.questionIndex = next;
                    if (next < signs2.questions.size()) {
                        signs2.showQuestion();
                    } else {
                        signs2.finishQuiz();
                    }
                }
                break;
            default:
                Signs2 screen = this.activity;
                int index = screen.questionIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.questionIndex = previous;
                    // Example: at index 4 with question 3 answered correctly and score 3, back
                    // gives index 3 and score 2, and next restores 3.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
        }
    }
}
