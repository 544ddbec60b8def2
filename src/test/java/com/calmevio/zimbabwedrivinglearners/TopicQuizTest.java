/*
 * Runs each topic quiz from its home-screen button: a full pass with one answer changed after
 * going back, a countdown left to expire, and a Back that must stop it. Each parameter row gives
 * the button label, the expected activity class, its question count, and the name used to find its
 * countdown view, which for Vehicle Classes is header_title. openQuiz must run first in every
 * test, because it sets the quiz and questions fields that the helpers read.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.quiz.Question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four topic quizzes, each opened from its home-screen button and run to ResultsActivity. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TopicQuizTest {
    @Parameters(name = "{0}")
    public static List<Object[]> quizzes() {
        return Arrays.asList(new Object[][]{
                {"Road Markings", Markings.class, 26, "timerText"},
                {"Controls", Controls.class, 15, "timerText"},
                {"Vehicle Classes", Classes.class, 25, "header_title"},
                {"Speed", Speed.class, 25, "timerText"}});
    }

    private final String label;
    private final Class<?> type;
    private final int total;
    private final String timerId;

    public TopicQuizTest(String label, Class<?> type, int total, String timerId) {
        this.label = label;
        this.type = type;
        this.total = total;
        this.timerId = timerId;
    }

    private Activity quiz;
    private List<Question> questions;

    @SuppressWarnings("unchecked")
    private void openQuiz() throws Exception {
        quiz = AppDriver.open(AppDriver.launch(MainActivity.class), label);
        assertEquals(type, quiz.getClass());
        // questions is read by reflection from a public field of the quiz class and must hold
        // exactly total entries.
        questions = (List<Question>) type.getField("questions").get(quiz);
        assertEquals(total, questions.size());
    }

    /** Taps the option card showing this text; returns its tick/cross icon. */
    private View choose(String option) {
        // The option is found by its text and its parent is clicked as the row, so the text must
        // sit directly inside the row.
        ViewGroup row = (ViewGroup) AppDriver.find(quiz.getWindow().getDecorView(), option, quiz).getParent();
        row.performClick();
        AppDriver.idle();
        return row.getChildAt(1);
    }

    private boolean shows(int question) {
        return AppDriver.texts(quiz).contains(questions.get(question).text);
    }

    private String timer() {
        return ((TextView) AppDriver.find(quiz.getWindow().getDecorView(), timerId, quiz)).getText().toString();
    }

    @Test
    public void answeringEveryQuestionScoresAndOpensResults() throws Exception {
        openQuiz();
        assertEquals("07:59", timer());
        assertTrue(shows(0));

        // Previous at the first question must stay put, and Next before any pick must toast
        // without moving.
        AppDriver.tap(quiz, "Previous");
        assertTrue("back stops at the first question", shows(0));
        AppDriver.tap(quiz, "Next");
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(0));

        Question first = questions.get(0);
        String wrong = first.options[(first.correctAnswer + 1) % first.options.length];
        // The icon must be visible right after a pick.
        assertEquals(View.VISIBLE, choose(wrong).getVisibility());
        // Left right, then changed to wrong after going back: it counts as it finally stands.
        choose(first.options[first.correctAnswer]);
        AppDriver.tap(quiz, "Next");
        assertTrue(shows(1));
        AppDriver.tap(quiz, "Previous");
        assertTrue(shows(0));
        // Question 0 ends on the wrong option, so the expected score is total - 1.
        choose(wrong);
        AppDriver.tap(quiz, "Next");
        // Each remaining question must be on screen before it is answered correctly; the final
        // Next ends the quiz.
        for (int i = 1; i < total; i++) {
            assertTrue(shows(i));
            choose(questions.get(i).options[questions.get(i).correctAnswer]);
            AppDriver.tap(quiz, "Next");
        }

        Activity results = AppDriver.next(quiz);
        assertEquals(ResultsActivity.class, results.getClass());
        assertEquals(total - 1, results.getIntent().getIntExtra("score", -1));
        List<String> texts = AppDriver.texts(results);
        // texts.toString() is the failure message, so a mismatch prints every text shown; for
        // example, Controls with 15 questions expects Score: 14/15.
        assertTrue(texts.toString(), texts.contains("Score: " + (total - 1) + "/" + total));
        assertTrue(texts.contains("Your Answer: " + wrong));
        assertTrue(texts.contains(questions.get(total - 1).text));
    }

    @Test
    public void runningOutOfTimeOpensResults() throws Exception {
        openQuiz();
        // Only question 0 is answered before the time runs out.
        choose(questions.get(0).options[questions.get(0).correctAnswer]);
        // 61 seconds on from 07:59, the countdown reads 06:58.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("06:58", timer());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        Activity results = AppDriver.next(quiz);
        assertEquals(ResultsActivity.class, results.getClass());
        List<String> texts = AppDriver.texts(results);
        // The answer chosen before the time ran out stands, and counts, as its row shows.
        assertTrue(texts.toString(), texts.contains("Score: 1/" + total));
        // Questions that were never reached read Not answered.
        assertTrue(texts.contains("Your Answer: Not answered"));
    }

    @Test
    public void leavingWithBackStopsTheCountdown() throws Exception {
        openQuiz();
        AppDriver.back(quiz);
        // Nine minutes after Back, longer than the countdown, must start nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }
}
