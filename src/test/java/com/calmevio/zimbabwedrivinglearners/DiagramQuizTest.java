/*
 * Runs the same three checks against each of the six diagram quiz screens, reaching every screen
 * as a user does, from the home screen through the Diagrams menu. The screens name their views
 * differently, so each parameter row gives the id names of the countdown text, the diagram image
 * and the button that steps back a question. The expected questions are read from the quiz's
 * public questions field by reflection, so the checks follow whatever the screen holds.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.quiz.Question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each diagram test, opened from the home screen through the Diagrams menu. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DiagramQuizTest {
    private final int number;
    private final String timer, image, back;

    public DiagramQuizTest(int number, String timer, String image, String back) {
        this.number = number;
        this.timer = timer;
        this.image = image;
        this.back = back;
    }

    /**
     * The {0} puts the screen number in each run's name, for example DiagramTest3.
     */
    @Parameters(name = "DiagramTest{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {1, "timerText", "questionImage", "finishButton"},
                {2, "timerText", "questionImage", "finishButton"},
                {3, "titleText", "diagramImage", "btnSkip"},
                {4, "titleText", "diagramImage", "btnSkip"},
                {5, "titleText", "diagramImage", "btnSkip"},
                {6, "timerText", "questionImage", "prevButton"}});
    }

    private Activity open() throws Exception {
        Activity diagrams = AppDriver.open(AppDriver.launch(MainActivity.class), "Diagrams");
        Activity quiz = AppDriver.open(diagrams, "Diagram Test " + number);
        // The class name proves the button opened the matching screen and not another test.
        assertEquals("DiagramTest" + number, quiz.getClass().getSimpleName());
        return quiz;
    }

    @SuppressWarnings("unchecked")
    private static List<Question> questions(Activity quiz) throws Exception {
        return (List<Question>) quiz.getClass().getField("questions").get(quiz);
    }

    private View view(Activity quiz, String id) {
        return AppDriver.find(quiz.getWindow().getDecorView(), id, quiz);
    }

    /** Taps an option card (its listener sits on the row around the text) and returns the card's tick. */
    private View choose(Activity quiz, Question question, int option) {
        // The option is found by its text; its parent row carries the click listener, and the
        // row's second child is the tick.
        View row = (View) view(quiz, question.options[option]).getParent();
        row.performClick();
        return ((android.view.ViewGroup) row).getChildAt(1);
    }

    private void assertShows(Activity quiz, Question question) {
        assertEquals(question.text, ((TextView) view(quiz, "questionText")).getText().toString());
        ImageView diagram = (ImageView) view(quiz, image);
        // The image must come from the question's own resource id.
        assertEquals(question.imageResId, shadowOf(diagram.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void answeringEveryQuestionScoresTheKeyAndOpensResults() throws Exception {
        Activity quiz = open();
        List<Question> questions = questions(quiz);
        Question first = questions.get(0);

        // Next with nothing chosen shows a toast and keeps the first question on screen.
        AppDriver.tap(quiz, "nextButton");
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertShows(quiz, first);

        // The wrong option is the one after the key, wrapping around: with four options and key 3
        // it is 0.
        int wrong = (first.correctAnswer + 1) % first.options.length;
        View wrongTick = choose(quiz, first, wrong);
        View rightTick = choose(quiz, first, first.correctAnswer);
        // Choosing again moves the tick, so only the last choice shows.
        assertEquals(View.GONE, wrongTick.getVisibility());
        assertEquals(View.VISIBLE, rightTick.getVisibility());
        // Left right, then changed to wrong after going back: it counts as it finally stands.
        AppDriver.tap(quiz, "nextButton");
        assertShows(quiz, questions.get(1));
        AppDriver.tap(quiz, back);
        assertShows(quiz, first);
        choose(quiz, first, wrong);
        AppDriver.tap(quiz, "nextButton");

        // Every other question is answered right, and next on the last one ends the quiz.
        for (Question question : questions.subList(1, questions.size())) {
            assertShows(quiz, question);
            choose(quiz, question, question.correctAnswer);
            AppDriver.tap(quiz, "nextButton");
        }
        Activity results = AppDriver.next(quiz);
        int total = questions.size();
        // Only the first question is wrong, so with 10 questions the score is 9 and the results
        // read Score: 9/10.
        assertEquals(total - 1, results.getIntent().getIntExtra("score", -1));
        List<String> texts = AppDriver.texts(results);
        assertTrue(texts.toString(), texts.contains("Score: " + (total - 1) + "/" + total));
        assertTrue(texts.contains("Your Answer: " + first.options[wrong]));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void theCountdownShowsMinutesAndSecondsAndEndsTheQuiz() throws Exception {
        Activity quiz = open();
        // At 61 s the text must read 06:59 or 06:58, which fits a countdown from 8:00 (480 − 61 =
        // 419 s, which is 6:59), with one second allowed for tick timing.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        String left = ((TextView) view(quiz, timer)).getText().toString();
        assertTrue(left, left.matches("06:5[89]"));
        // Seven more minutes take the clock past the end, and the quiz opens the results itself
        // with nothing answered.
        ShadowLooper.idleMainLooper(7, TimeUnit.MINUTES);
        Activity results = AppDriver.next(quiz);
        List<String> texts = AppDriver.texts(results);
        assertTrue(texts.toString(), texts.contains("Score: 0/" + questions(quiz).size()));
        assertTrue(texts.contains("Your Answer: Not answered"));
    }

    @Test
    public void leavingWithBackStopsTheCountdown() throws Exception {
        Activity quiz = open();
        AppDriver.back(quiz);
        // Nine minutes, longer than the whole countdown, pass after Back, yet no results screen
        // starts.
        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES);
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }
}
