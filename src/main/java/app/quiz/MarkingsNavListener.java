/*
 * Moves the Markings screen between questions and keeps its score in step with currentIndex. Next
 * scores the answer being left, then either redraws or calls showResults after the last question.
 * Previous steps back and takes back that question's point, so it can be scored again.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.calmevio.zimbabwedrivinglearners.Markings;

/**
 * Previous and next buttons of Markings. Unlike the other nav listeners, 0 is the previous button;
 * any other value is the next button, which scores the answer and moves on.
 */
public final class MarkingsNavListener implements View.OnClickListener {
    public final int action;
    public final Markings markings;

    public MarkingsNavListener(Markings markings, int action) {
        this.action = action;
        this.markings = markings;
    }

    @Override
    public final void onClick(View view) {
        Markings markings = this.markings;
        switch (action) {
            case 0:
                // Previous stops at the first question.
                if (markings.currentIndex > 0) {
                    markings.currentIndex--;
                    // No size check is needed: currentIndex could only pass this question through
                    // a next press that found an entry here. For example, with score 5 and index
                    // 6, where question 5 was right, previous gives index 5 and score 4.
                    if (markings.userAnswers.get(markings.currentIndex)
                            == markings.questions.get(markings.currentIndex).correctAnswer) {
                        markings.score--;
                    }
                    markings.showQuestion();
                }
                return;
            default:
                // Next needs a recorded answer; the size check keeps get() inside userAnswers.
                if (markings.userAnswers.size() > markings.currentIndex
                        && markings.userAnswers.get(markings.currentIndex) != null) {
                    if (markings.userAnswers.get(markings.currentIndex)
                            == markings.questions.get(markings.currentIndex).correctAnswer) {
                        markings.score++;
                    }
                    markings.currentIndex++;
                    // With 10 questions, a next press on index 9 sets currentIndex to 10, which
                    // equals size, so showResults runs instead of showQuestion.
                    if (markings.currentIndex < markings.questions.size()) {
                        markings.showQuestion();
                    } else {
                        markings.showResults();
                    }
                } else {
                    Toast.makeText(markings, "Please select an answer", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
