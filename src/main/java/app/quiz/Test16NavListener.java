/*
 * Moves the Test16 quiz between questions, keeping score in step with currentIndex, and calls
 * finishQuiz once the last question is passed. Both branches use Test16's userAnswers, questions,
 * score and currentIndex. These must stay aligned, so one index reads an answer and its question.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Test16;

/**
 * Next and previous handling for the Test16 screen. One instance serves one button.
 */
public final class Test16NavListener implements View.OnClickListener {
    // 0 = nextBtn, anything else = prevBtn
    public final Test16 quiz;
    public final int    action;

    public Test16NavListener(Test16 quiz, int action) {
        this.quiz   = quiz;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0: // nextBtn
                // Next needs a non-null answer for the current question. The size check comes
                // first so get() never reads past the list.
                if (quiz.userAnswers.size() > quiz.currentIndex
                        && quiz.userAnswers.get(quiz.currentIndex) != null) {

                    if (quiz.userAnswers.get(quiz.currentIndex)
                            == quiz.questions.get(quiz.currentIndex).correctAnswer) {
                        // Scored before currentIndex advances, so it uses the question just
                        // answered.
                        quiz.score++;
                    }
                    quiz.currentIndex++;

                    // With 10 questions, leaving index 9 sets currentIndex to 10, equal to size,
                    // so finishQuiz runs instead of showQuestion.
                    if (quiz.currentIndex < quiz.questions.size()) {
                        quiz.showQuestion();
                    } else {
                        // Past the last question the quiz ends directly, with no ad step.
                        quiz.finishQuiz();
                    }
                } else {
                    Toast.makeText(quiz, "Please select an answer",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            default: // prevBtn
                // Prev never goes below the first question.
                if (quiz.currentIndex > 0) {
                    quiz.currentIndex--;
                    // Unlike next, there is no size check, because reaching this index needed a
                    // next press that found an entry here. Removing the point lets next add it
                    // back only if the answer is still correct, so a question is never counted
                    // twice.
                    if (quiz.userAnswers.get(quiz.currentIndex)
                            == quiz.questions.get(quiz.currentIndex).correctAnswer) {
                        quiz.score--;
                    }
                    quiz.showQuestion();
                }
                break;
        }
    }
}
