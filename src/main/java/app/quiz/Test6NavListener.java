/*
 * Handles Test6's Next (action 0) and Previous (any other action) buttons, moving currentIndex by
 * one and keeping score equal to the correct answers among the questions already passed.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Test6;

/** Next and previous button clicks for Test6. */
public final class Test6NavListener implements View.OnClickListener {
    public final int action;
    public final Test6 test;

    public Test6NavListener(Test6 test, int action) {
        this.action = action;
        this.test = test;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Test6 test = this.test;
                // Next proceeds only when userAnswers holds a non-null entry at currentIndex;
                // otherwise a toast asks for a selection and nothing else changes.
                if (test.userAnswers.size() > test.currentIndex && test.userAnswers.get(test.currentIndex) != null) {
                    int userAnswer = test.userAnswers.get(test.currentIndex);
                    Question question = test.questions.get(test.currentIndex);
                    if (userAnswer == question.correctAnswer) test.score++;
                    test.currentIndex++;
                    // With 15 questions, Next from index 14 makes the index 15, so finishQuiz
                    // runs.
                    if (test.currentIndex < test.questions.size()) {
                        test.showQuestion();
                    } else {
                        test.finishQuiz();
                    }
                } else {
                    Toast.makeText(test, "Please select an answer", Toast.LENGTH_SHORT).show();
                }
            } break;
            default: {
                Test6 test = this.test;
                int index = test.currentIndex;
                if (index > 0) {
                    int i = index - 1;
                    test.currentIndex = i;
                    // Removes the point Next added for question i, so going back and forward again
                    // never counts it twice.
                    if (test.userAnswers.get(i) == test.questions.get(i).correctAnswer) test.score--;
                    test.showQuestion();
                }
            } break;
        }
    }
}
