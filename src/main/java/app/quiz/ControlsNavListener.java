/*
 * Moves the Controls screen between questions by changing its questionIndex and score, then asking
 * it to redraw or finish. The mode fixed at construction picks the branch. Both branches read
 * userAnswers and questions by the same index, so the two lists must line up question by question.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Controls;

/**
 * Mode 0 scores the current answer and moves forward. Any other mode moves back one question.
 */
public final class ControlsNavListener implements View.OnClickListener {

    public final Controls controls;
    public final int mode;

    public ControlsNavListener(Controls controls, int mode) {
        this.mode = mode;
        this.controls = controls;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Controls controls = this.controls;

                // The size check avoids an index error when no entry exists yet for this question.
                // A null entry counts as unanswered.
                if (controls.userAnswers.size() > controls.questionIndex && controls.userAnswers.get(controls.questionIndex) != null) {
                    // This runs before questionIndex moves, so the point goes to the question
                    // being left. For example, if the answer is 2 and correctAnswer is 2 at index
                    // 3 with score 3, score becomes 4 and the index becomes 4.
                    if (controls.userAnswers.get(controls.questionIndex) == controls.questions.get(controls.questionIndex).correctAnswer) {
                        controls.score++;
                    }
                    controls.questionIndex++;

                    // Moving past the last question ends the quiz.
                    if (controls.questionIndex < controls.questions.size()) {
                        controls.showQuestion();
                    } else {
                        controls.finishQuiz();
                    }
                } else {
                    Toast.makeText(controls, "Please select an answer", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                Controls obj = this.controls;

                // Back does nothing on the first question, so the index never goes below zero.
                if (obj.questionIndex > 0) {
                    obj.questionIndex--;
                    // No size check is needed here, because reaching this index took a forward
                    // press at it, which required an entry. Taking the point back lets the forward
                    // press score the answer again as it then stands. As long as only the current
                    // answer changes, score stays the count of correct answers before
                    // questionIndex.
                    if (obj.userAnswers.get(obj.questionIndex) == obj.questions.get(obj.questionIndex).correctAnswer) {
                        obj.score--;
                    }
                    obj.showQuestion();
                }
                break;
        }
    }
}
