/*
 * Click handler for the Speed quiz, which tracks position in currentQuestion. Variant 0 requires
 * an answer, scores it against correctAnswer, advances and calls finishQuiz after the last
 * question. Any other variant moves back one question and subtracts the point it had earned, so
 * advancing again never counts it twice.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Speed;

public final class SpeedNavListener implements View.OnClickListener {
    public final int variant;
    public final Speed activity;

    public SpeedNavListener(Speed speed, int variant) {
        this.variant = variant;
        this.activity = speed;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Speed speed = this.activity;
                // Size is checked before get so an index past the list's end is not read; null
                // means unanswered.
                if (speed.userAnswers.size() <= speed.currentQuestion || speed.userAnswers.get(speed.currentQuestion) == null) {
                    Toast.makeText(speed, "Please select an answer", Toast.LENGTH_SHORT).show();
                } else {
                    if (speed.userAnswers.get(speed.currentQuestion) == speed.questions.get(speed.currentQuestion).correctAnswer) {
                        speed.score++;
                    }
                    int next = speed.currentQuestion + 1;
                    speed.currentQuestion = next;
                    // With 12 questions, advancing from 11 gives 12, which fails this test and
                    // ends the quiz.
                    if (next < speed.questions.size()) {
                        speed.showQuestion();
                    } else {
                        speed.finishQuiz();
                    }
                }
                break;
            default:
                Speed screen = this.activity;
                int index = screen.currentQuestion;
                if (index > 0) {
                    int previous = index - 1;
                    screen.currentQuestion = previous;
                    // Example: score 6 at question 7, with question 6 correct; back gives question
                    // 6 and score 5.
                    if (screen.userAnswers.get(previous) == screen.questions.get(previous).correctAnswer) {
                        screen.score--;
                    }
                    screen.showQuestion();
                }
                break;
        }
    }
}
