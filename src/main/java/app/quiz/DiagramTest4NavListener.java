/*
 * Drives Next (action 0) and Previous (any other action) for DiagramTest4, counting a point for
 * each correct answer passed and calling showResults when the index runs past the last question.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.DiagramTest4;

/** Next and previous button clicks for DiagramTest4. */
public final class DiagramTest4NavListener implements View.OnClickListener {
    public final int action;
    public final DiagramTest4 test;

    public DiagramTest4NavListener(DiagramTest4 test, int action) {
        this.action = action;
        this.test = test;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DiagramTest4 test = this.test;
                // Without an answer stored at currentIndex, because the list is too short or the
                // entry is null, only the toast is shown.
                if (test.userAnswers.size() > test.currentIndex && test.userAnswers.get(test.currentIndex) != null) {
                    int userAnswer = test.userAnswers.get(test.currentIndex);
                    Question question = test.questions.get(test.currentIndex);
                    if (userAnswer == question.correctAnswer) test.score++;
                    test.currentIndex++;
                    // For example, with 6 questions, Next on index 5 moves the index to 6 and
                    // shows the results.
                    if (test.currentIndex < test.questions.size()) {
                        test.showQuestion();
                    } else {
                        test.showResults();
                    }
                } else {
                    Toast.makeText(test, "Please select an answer", Toast.LENGTH_SHORT).show();
                }
            } break;
            default: {
                DiagramTest4 test = this.test;
                int index = test.currentIndex;
                if (index > 0) {
                    int i = index - 1;
                    test.currentIndex = i;
                    // Removes question i's point if it was correct, so score again counts only
                    // answers before currentIndex.
                    if (test.userAnswers.get(i) == test.questions.get(i).correctAnswer) test.score--;
                    test.showQuestion();
                }
            } break;
        }
    }
}
