package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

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
        String[][] expected = {{"24", "96.00", "Excellent"}, {"23", "92.00", "Very Good"}, {"22", "88.00", "Good"}};
        for (String[] row : expected) {
            int right = Integer.parseInt(row[0]);
            Activity test = ProvisionalTestsTest.open(20);
            ProvisionalTestsTest.answerAll(test, i -> i > 0 && i <= right);
            Activity results = AppDriver.open(test, "Next");
            assertTrue(AppDriver.texts(results).containsAll(Arrays.asList(
                    "Score: " + right + "/25", "Percentage: " + row[1] + "%", "Comment: " + row[2])));
        }
    }

    @Test
    public void test4KeysQuestions7And18ByTheirExplanations() {
        Activity test = ProvisionalTestsTest.open(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
        LinearLayout rows = AppDriver.next(test).findViewById(R.id.answersContainer);
        List<String> seventh = ProvisionalTestsTest.rowTexts(rows.getChildAt(6));
        List<String> eighteenth = ProvisionalTestsTest.rowTexts(rows.getChildAt(17));
        assertEquals("Correct Answer: 7.5M", seventh.get(2));
        assertEquals("Correct Answer: Adjust the mirror", eighteenth.get(2));
    }
}
