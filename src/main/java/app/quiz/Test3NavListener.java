/*
 * Routes a click on one of Test3's three buttons by its action number. Next scores the current
 * answer and then advances or finishes. Previous steps back and removes that question's point. The
 * ad button hands the loaded rewarded ad a RewardListener and a QuizAdCallback. The state it
 * changes, currentIndex and score, sits on the Test3 activity, so the listener instances on the
 * three buttons all share it.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import ads.RewardListener;
import com.calmevio.zimbabwedrivinglearners.Test3;

/**
 * Handles next, previous and the ad button of the Test3 screen. Action 0 is next, 1 is previous,
 * and every other value is the ad button.
 */
public final class Test3NavListener implements View.OnClickListener {
    // 0 = nextBtn, 1 = prevBtn, anything else = adBtn
    public final Test3 quiz;
    public final int   action;
    
    public Test3NavListener(Test3 quiz, int action) {
        this.quiz   = quiz;
        this.action = action;
    }
    
    @Override
    public void onClick(View v) {
        switch (action) {
            
            case 0: // nextBtn
                // On this screen an unanswered slot holds -1, not null. The size check keeps get()
                // within the list.
                if (quiz.userAnswers.size() > quiz.currentIndex
                    && quiz.userAnswers.get(quiz.currentIndex) != -1) {
                    
                    if (quiz.userAnswers.get(quiz.currentIndex)
                        == quiz.questions.get(quiz.currentIndex).correctAnswer) {
                        // Scored before the index moves, against the question just left.
                        quiz.score++;
                    }
                    quiz.currentIndex++;
                    
                    if (quiz.currentIndex < quiz.questions.size()) {
                        quiz.showQuestion();
                    } else {
                        // Past the last question finishQuiz runs directly, with no ad step.
                        quiz.finishQuiz();
                    }
                } else {
                    Toast.makeText(quiz, "Please select an answer",
                        Toast.LENGTH_SHORT).show();
                }
                break;
            
            case 1: // prevBtn
                // Prev stops at the first question; it takes back the point of the question it returns to,
                // which Next scores again as it then stands.
                if (quiz.currentIndex > 0) {
                    quiz.currentIndex--;
                    // Next moved past this index only after its size check found an answer here,
                    // so get() stays within the list.
                    if (quiz.userAnswers.get(quiz.currentIndex)
                        == quiz.questions.get(quiz.currentIndex).correctAnswer) {
                        quiz.score--;
                    }
                    quiz.showQuestion();
                }
                break;
            
            default: // adBtn
                // The ad button acts only when a rewarded ad is loaded. Otherwise the user is
                // asked to try again.
                if (quiz.rewardedAd != null) {
                    // Both calls dereference rewardedAd, which is why they sit behind the null
                    // check; the numbers 16 and 8 go unchanged to RewardListener and
                    // QuizAdCallback.
                    quiz.rewardedAd.b(quiz,
                        new RewardListener(quiz, 16));
                    // The callback is stored in the c.u field of the same ad object on which b was
                    // just called.
                    quiz.rewardedAd.c.u =
                        new ads.QuizAdCallback(quiz, 8);
                } else {
                    Toast.makeText(quiz, "Ad not ready, try again later!",
                        Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
