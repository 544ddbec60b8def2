/*
 * Click handler for the Signs4 quiz. Variant 0 requires a chosen answer, adds a point when it
 * equals correctAnswer, advances currentIndex and shows results after the last question. Any other
 * variant moves back one step and undoes that question's point so the total stays consistent on
 * re-entry.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Signs4;

public final class Signs4NavListener implements View.OnClickListener {
    public final int variant;
    public final Signs4 activity;

    public Signs4NavListener(Signs4 signs4, int variant) {
        this.variant = variant;
        this.activity = signs4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Signs4 signs4 = this.activity;
                // Guarding on size before get prevents an out-of-range read; null means no answer
                // chosen.
                if (signs4.userAnswers.size() <= signs4.currentIndex || signs4.userAnswers.get(signs4.currentIndex) == null) {
                    Toast.makeText(signs4, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (signs4.userAnswers.get(signs4.currentIndex) == signs4.questions.get(signs4.currentIndex).correctAnswer) {
                        signs4.score++;
                    }
                    int next = signs4.currentIndex + 1;
                    signs4.currentIndex = next;
                    if (next < signs4.questions.size()) {
                        signs4.showQuestion();
                    } else {
                        signs4.showResults();
                    }
                }
                break;
            default:
                Signs4 screen = this.activity;
                int index = screen.currentIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.currentIndex = previous;
                    // With score 4 at index 5 and question 4 correct, back gives index 4 and score
                    // 3; next adds the point again.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
        }
    }
}
