/*
 * Click handler for the Test10 quiz. Variant 0 accepts the current answer only if one is set, adds
 * a point when it matches correctAnswer, advances and calls finishQuiz after the final question.
 * Any other variant steps back one question and takes away that question's point so the score
 * stays in step with the index.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Test10;

public final class Test10NavListener implements View.OnClickListener {
    public final int variant;
    public final Test10 activity;

    public Test10NavListener(Test10 test10, int variant) {
        this.variant = variant;
        this.activity = test10;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Test10 test10 = this.activity;
                // The size test guards get from running off the end; a null slot means no choice
                // yet.
                if (test10.userAnswers.size() <= test10.currentIndex || test10.userAnswers.get(test10.currentIndex) == null) {
                    Toast.makeText(test10, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (test10.userAnswers.get(test10.currentIndex) == test10.questions.get(test10.currentIndex).correctAnswer) {
                        test10.score++;
                    }
                    int next = test10.currentIndex + 1;
                    test10.currentIndex = next;
                    if (next < test10.questions.size()) {
                        test10.showQuestion();
                    } else {
                        test10.finishQuiz();
                    }
                }
                break;
            default:
                Test10 screen = this.activity;
                int index = screen.currentIndex;
                if (index > 0) {
                    int previous = index - 1;
                    screen.currentIndex = previous;
                    // Removing the point here lets next re-add it; e.g. score 3 at index 4 becomes
                    // 2 at index 3, then 3 again.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
        }
    }
}
