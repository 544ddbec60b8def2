/*
 * Runs each road-signs quiz, Signs1 to Signs6, through a full answered pass, a countdown that
 * expires, and a Back that must stop the countdown. Option rows are found by structure rather than
 * by id: a ViewGroup directly inside a CardView that has a click listener. openQuiz and choose are
 * reused by RoadSignsTest. answerAll keeps answering option 0 until the activity finishes and
 * returns how many questions it saw.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.quiz.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signs1 to Signs6, each opened from the home screen through the road-signs menu. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SignsQuizTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> quizzes() {
        return Arrays.asList(new Object[][]{{"one", Signs1.class}, {"two", Signs2.class}, {"three", Signs3.class},
                {"four", Signs4.class}, {"five", Signs5.class}, {"six", Signs6.class}});
    }

    private final String button;
    private final Class<?> quiz;

    public SignsQuizTest(String button, Class<?> quiz) {
        this.button = button;
        this.quiz = quiz;
    }

    static Activity openQuiz(String button) {
        return AppDriver.open(AppDriver.open(AppDriver.launch(MainActivity.class), "Road Signs"), button);
    }

    /** The option rows of the question on screen: the rows that take a tap, each holding its text and indicator. */
    static List<ViewGroup> optionRows(Activity activity) {
        List<ViewGroup> rows = new ArrayList<>();
        collectRows(activity.getWindow().getDecorView(), rows);
        return rows;
    }

    private static void collectRows(View view, List<ViewGroup> rows) {
        // A matching row is not searched further, so rows nested inside a row are never added.
        if (view instanceof ViewGroup && view.getParent() instanceof CardView && view.hasOnClickListeners()) {
            rows.add((ViewGroup) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectRows(((ViewGroup) view).getChildAt(i), rows);
        }
    }

    /** Taps an option's text, which the touch hands to its row, and lets the main looper run. */
    static void choose(Activity activity, int option) {
        // option indexes the rows in depth-first order; an index past the last row throws.
        optionRows(activity).get(option).performClick();
        AppDriver.idle();
    }

    /** Answers every question with its first option, going forward until the quiz ends; returns how many. */
    static int answerAll(Activity activity) {
        int asked = 0;
        // The cap of 100 ends the loop even if the quiz never finishes; each pass answers option 0
        // and taps Next.
        while (!activity.isFinishing() && asked < 100) {
            choose(activity, 0);
            AppDriver.tap(activity, "Next");
            asked++;
        }
        return asked;
    }

    private static ImageView questionImage(View view) {
        // The first visible ImageView in depth-first order is taken as the question image;
        // invisible ones are skipped, and null means none was found.
        if (view instanceof ImageView && view.getVisibility() == View.VISIBLE) return (ImageView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = questionImage(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static boolean marked(ViewGroup row) {
        // A row counts as marked only when its card shows the R.color.opt colour and its child 1
        // indicator is visible.
        int selected = row.getResources().getColor(R.color.opt);
        return ((CardView) row.getParent()).getCardBackgroundColor().getDefaultColor() == selected
                && row.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void answeringEveryQuestionOpensResults() {
        Activity screen = openQuiz(button);
        assertEquals(quiz, screen.getClass());
        List<String> first = AppDriver.texts(screen);
        // The countdown must read 07:59 when the quiz first appears.
        assertTrue(first.contains("07:59"));
        int firstImage = shadowOf(questionImage(screen.getWindow().getDecorView()).getDrawable()).getCreatedFromResId();

        // Next with nothing picked must toast and leave every text on screen unchanged.
        AppDriver.tap(screen, "Next");
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertEquals(first, AppDriver.texts(screen));

        // The first question is left answered right; going back and forward again scores it once, as it then stands.
        Question firstQuestion = ProvisionalTestsTest.questions(screen).get(0);
        int key = firstQuestion.correctAnswer, wrong = ProvisionalTestsTest.wrong(firstQuestion);
        // Picking the wrong option and then the key checks that the mark moves to the key alone.
        choose(screen, wrong);
        choose(screen, key);
        List<ViewGroup> rows = optionRows(screen);
        assertTrue(marked(rows.get(key)));
        assertFalse(marked(rows.get(wrong)));
        AppDriver.tap(screen, "Next");
        assertNotEquals(first, AppDriver.texts(screen));
        AppDriver.tap(screen, "Previous");
        assertEquals(first, AppDriver.texts(screen));

        // answerAll resumes at the first question and answers it and every later one with option
        // 0, so asked equals the number of questions.
        int asked = answerAll(screen);
        Activity results = AppDriver.next(screen);
        Intent intent = results.getIntent();
        Question[] questions = (Question[]) intent.getSerializableExtra("questions");
        int correct = 0;
        // Every final answer is option 0, so the expected score counts the questions whose key is
        // 0.
        for (Question question : questions) if (question.correctAnswer == 0) correct++;
        assertEquals(asked, questions.length);
        assertEquals(asked, intent.getIntExtra("totalQuestions", -1));
        assertEquals(correct, intent.getIntExtra("score", -1));
        // userAnswers must hold one 0 for each question asked.
        assertEquals(Collections.nCopies(asked, 0), intent.getSerializableExtra("userAnswers"));
        // The first question carried in the intent must be the one first shown, both its text and
        // its image.
        assertTrue(first.contains(questions[0].text));
        assertEquals(firstImage, questions[0].imageResId);
        assertTrue(AppDriver.texts(results).contains("Score: " + correct + "/" + asked));
    }

    @Test
    public void countdownRunningOutOpensResults() {
        Activity screen = openQuiz(button);
        choose(screen, 0);
        // 61 seconds on from 07:59, the countdown reads 06:58.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(AppDriver.texts(screen).contains("06:58"));
        // Seven more minutes runs past the end of the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        Intent intent = AppDriver.next(screen).getIntent();
        assertEquals(ResultsActivity.class.getName(), intent.getComponent().getClassName());
        // Only the first question was reached, so userAnswers holds just its chosen 0.
        assertEquals(Collections.singletonList(0), intent.getSerializableExtra("userAnswers"));
        assertEquals(((Question[]) intent.getSerializableExtra("questions")).length, intent.getIntExtra("totalQuestions", -1));
    }

    @Test
    public void leavingWithBackStopsTheCountdown() {
        Activity screen = openQuiz(button);
        // Nine minutes after Back must start nothing, so leaving cancels the countdown.
        AppDriver.back(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
