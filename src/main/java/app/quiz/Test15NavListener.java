/*
 * Moves the Test15 quiz between questions and ends it after the last one, going through an
 * interstitial ad when one is loaded. Next scores the current answer, advances currentIndex, then
 * redraws or hands over to the ad or finishQuiz. Previous steps back and undoes that question's
 * point. All state read and written here lives on the Test15 screen.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Test15;

/**
 * Handles the next and previous buttons of the Test15 screen. The action value is fixed when the
 * listener is built, so one instance serves one button.
 */
public final class Test15NavListener implements View.OnClickListener {
    // 0 = nextBtn, anything else = prevBtn
    public final Test15 quiz;
    public final int    action;

    public Test15NavListener(Test15 quiz, int action) {
        this.quiz   = quiz;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0: // nextBtn
                // Next moves on only once the current question has a non-null answer. The size
                // check comes first so get() never reads past the list before anything was picked.
                if (quiz.userAnswers.size() > quiz.currentIndex
                        && quiz.userAnswers.get(quiz.currentIndex) != null) {

                    if (quiz.userAnswers.get(quiz.currentIndex)
                            == quiz.questions.get(quiz.currentIndex).correctAnswer) {
                        // Scored against the question being left, before the index moves.
                        quiz.score++;
                    }
                    // With 20 questions, leaving index 19 makes currentIndex 20, equal to size, so
                    // the else branch ends the quiz.
                    quiz.currentIndex++;

                    if (quiz.currentIndex < quiz.questions.size()) {
                        quiz.showQuestion();
                    } else {
                        // After the last question the interstitial is shown instead. finishQuiz
                        // runs here only when no ad is loaded.
                        if (quiz.interstitialAd != null) {
                            // finishQuiz is not called here when an ad is shown, so ending the
                            // quiz rests on the ad's callback. QuizAdCallback kind 5 is the path
                            // that reaches Test15.finishQuiz.
                            quiz.interstitialAd.c(quiz);
                        } else {
                            quiz.finishQuiz();
                        }
                    }
                } else {
                    Toast.makeText(quiz, "Please select an answer",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            default: // prevBtn
                // Prev stops at the first question; it takes back the point of the question it returns to,
                // which Next scores again as it then stands.
                if (quiz.currentIndex > 0) {
                    quiz.currentIndex--;
                    // No size check is needed here: this index was left by an earlier next press
                    // that needed an entry. For example, with score 4 at index 5 and question 4
                    // right, prev gives index 4 and score 3.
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
