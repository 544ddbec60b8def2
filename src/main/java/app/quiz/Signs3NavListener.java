/*
 * Click handler for the Signs3 quiz, tracking position in currentIndex. Variant 0 scores and
 * advances the current answer, ending with showResults. Any other variant steps back and takes
 * back the point earned by the question it returns to, so re-answering and advancing never counts
 * a question twice.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Signs3;

public final class Signs3NavListener implements View.OnClickListener {
    public final int variant;
    public final Signs3 activity;

    public Signs3NavListener(Signs3 signs3, int variant) {
        this.variant = variant;
        this.activity = signs3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Signs3 signs3 = this.activity;
                // A missing or null answer only shows a toast and leaves index and score
                // unchanged.
                if (signs3.userAnswers.size() <= signs3.currentIndex || signs3.userAnswers.get(signs3.currentIndex) == null) {
                    Toast.makeText(signs3, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (signs3.userAnswers.get(signs3.currentIndex) == signs3.questions.get(signs3.currentIndex).correctAnswer) {
                        signs3.score++;
                    }
                    int next = signs3.currentIndex + 1;
                    signs3.currentIndex = next;
                    // When next reaches questions.size(), no question is left; e.g. with 5
                    // questions, next becomes 5 and showResults runs.
                    if (next < signs3.questions.size()) {
                        signs3.showQuestion();
                    } else {
                        signs3.showResults();
                    }
                }
                break;
            default:
                Signs3 screen = this.activity;
                int index = screen.currentIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.currentIndex = previous;
                    // Back at index 0 does nothing, since index > 0 is required.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
        }
    }
}
