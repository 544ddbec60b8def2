/*
 * Handles the Next (action 0) and Previous (any other action) buttons of DiagramTest1 by moving
 * questionIndex and keeping score equal to the correct answers among the questions already passed.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.DiagramTest1;

/** Next and previous button clicks for DiagramTest1. */
public final class DiagramTest1NavListener implements View.OnClickListener {
    public final int action;
    public final DiagramTest1 test;

    public DiagramTest1NavListener(DiagramTest1 test, int action) {
        this.action = action;
        this.test = test;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DiagramTest1 test = this.test;
                // An answer counts only if userAnswers reaches questionIndex and holds a non-null
                // entry there; otherwise the index stays put and a toast asks for a choice.
                if (test.userAnswers.size() > test.questionIndex && test.userAnswers.get(test.questionIndex) != null) {
                    int userAnswer = test.userAnswers.get(test.questionIndex);
                    Question question = test.questions.get(test.questionIndex);
                    if (userAnswer == question.correctAnswer) test.score++;
                    test.questionIndex++;
                    // With 10 questions, passing index 9 makes it 10, so finishQuiz runs instead
                    // of showQuestion.
                    if (test.questionIndex < test.questions.size()) {
                        test.showQuestion();
                    } else {
                        test.finishQuiz();
                    }
                } else {
                    Toast.makeText(test, "Please select an answer", Toast.LENGTH_SHORT).show();
                }
            } break;
            default: {
                DiagramTest1 test = this.test;
                int index = test.questionIndex;
                if (index > 0) {
                    int i = index - 1;
                    test.questionIndex = i;
                    // Takes back the point added when this question was passed forward, so score
                    // matches the questions before the new index.
                    if (test.userAnswers.get(i) == test.questions.get(i).correctAnswer) test.score--;
                    test.showQuestion();
                }
            } break;
        }
    }
}
