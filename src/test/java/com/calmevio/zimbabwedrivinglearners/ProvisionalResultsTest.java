/*
 * Checks the scoring that ResultsActivity shows after provisional tests: the comment at each
 * percentage step, that a revisited question is scored only by its final answer, and that
 * particular answer keys read as expected. All screens are driven through ProvisionalTestsTest's
 * helpers, which read each screen's questions by reflection.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import app.quiz.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProvisionalResultsTest {
    @Test
    public void commentFollowsThePercentageThresholds() {
        // Each row gives right answers, expected percentage and comment out of 25; for example, 23
        // right gives 23/25 = 92.00% and Very Good.
        String[][] expected = {{"24", "96.00", "Excellent"}, {"23", "92.00", "Very Good"}, {"22", "88.00", "Good"}};
        for (String[] row : expected) {
            int right = Integer.parseInt(row[0]);
            Activity test = ProvisionalTestsTest.open(20);
            // Indexes 1 to right are answered correctly and index 0 wrongly, so the score is
            // exactly right.
            ProvisionalTestsTest.answerAll(test, i -> i > 0 && i <= right);
            Activity results = AppDriver.open(test, "Next");
            assertTrue(AppDriver.texts(results).containsAll(Arrays.asList(
                    "Score: " + right + "/25", "Percentage: " + row[1] + "%", "Comment: " + row[2])));
        }
    }

    @Test
    public void eachQuestionCountsOnceAsItFinallyStands() {
        Activity test = ProvisionalTestsTest.open(1);
        List<Question> questions = ProvisionalTestsTest.questions(test);
        for (int i = 0; i < questions.size(); i++) {
            ProvisionalTestsTest.pick(ProvisionalTestsTest.cards(test), questions.get(i).correctAnswer);
            AppDriver.tap(test, "Next");
            // From the third question on, each is answered correctly and left alone.
            if (i > 1) continue;
            // Back over question 1, right, and forward again; question 2 is changed to a wrong answer.
            AppDriver.tap(test, "Previous");
            if (i == 1) {
                ProvisionalTestsTest.pick(ProvisionalTestsTest.cards(test), ProvisionalTestsTest.wrong(questions.get(i)));
            }
            AppDriver.tap(test, "Next");
        }
        // Only index 1 ends wrong, and index 0, passed three times, still counts once, giving
        // 24/25.
        assertTrue(AppDriver.texts(AppDriver.next(test)).containsAll(Arrays.asList(
                "Score: 24/25", "Percentage: 96.00%", "Comment: Excellent")));
    }

    /** Keys that the app's own explanations and the other tests' keys for the same question give. */
    @Test
    public void keysAgreeWithTheAppsOwnTeaching() {
        Object[][] keys = {{4, 7, "7.5M"}, {4, 18, "Adjust the mirror"}, {11, 12, "7.5M"},
                {11, 15, "I will give way to traffic approaching from my right"}, {21, 11, "Regulatory"}};
        for (Object[] key : keys) {
            Activity test = ProvisionalTestsTest.open((Integer) key[0]);
            // Eight minutes lets the countdown run out with nothing answered, so ResultsActivity
            // still lists every question with its key.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
            LinearLayout rows = AppDriver.next(test).findViewById(R.id.answersContainer);
            // key[1] is a one-based question number, and text 2 of a result row is its Correct
            // Answer line.
            List<String> row = ProvisionalTestsTest.rowTexts(rows.getChildAt((Integer) key[1] - 1));
            assertEquals("Test" + key[0] + " Q" + key[1], "Correct Answer: " + key[2], row.get(2));
        }
    }
}
