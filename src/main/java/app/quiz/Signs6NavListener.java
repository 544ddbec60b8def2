/*
 * Click handler for the Signs6 quiz. Variant 0 insists on an answer, adds a point for a match with
 * correctAnswer, moves currentIndex on, and calls finishQuiz once every question is done. Any
 * other variant steps back one question and removes that question's point, keeping score equal to
 * the correct answers behind the index.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Signs6;

public final class Signs6NavListener implements View.OnClickListener {
    public final int variant;
    public final Signs6 activity;

    public Signs6NavListener(Signs6 signs6, int variant) {
        this.variant = variant;
        this.activity = signs6;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Signs6 signs6 = this.activity;
                // Checking size first avoids reading past userAnswers; null means unanswered, and
                // such a click only shows a toast.
                if (signs6.userAnswers.size() <= signs6.currentIndex || signs6.userAnswers.get(signs6.currentIndex) == null) {
                    Toast.makeText(signs6, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (signs6.userAnswers.get(signs6.currentIndex) == signs6.questions.get(signs6.currentIndex).correctAnswer) {
                        signs6.score++;
                    }
                    int next = signs6.currentIndex + 1;
                    signs6.currentIndex = next;
                    if (next < signs6.questions.size()) {
                        signs6.showQuestion();
                    } else {
                        signs6.finishQuiz();
                    }
                }
                break;
            default:
                Signs6 screen = this.activity;
                int index = screen.currentIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.currentIndex = previous;
                    // At index 2 with question 1 correct and score 2, back sets index 1 and score
                    // 1; next returns both to 2.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
        }
    }
}
