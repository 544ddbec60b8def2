/*
 * Runs each of the 21 provisional test screens, always opened from the home screen, through a full
 * answered pass, a Next with no answer picked, and a countdown that either expires or is
 * abandoned. The static helpers are shared with the other provisional and signs tests: open
 * reaches a screen and can make its ad load fail, and questions reads the screen's public
 * questions list. answerAll and pick drive the option cards and check them, while collect walks a
 * view tree to find widgets. answerAll must start on a freshly opened screen, at its first
 * question.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.quiz.Question;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntPredicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each of Test1 to Test21, opened from the home screen through ProvisionalTests. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ProvisionalTestsTest {
    /** The screens whose countdown turns red in the last 30 seconds. */
    private static final List<Integer> RED_TIMERS = Arrays.asList(1, 3, 5, 7, 9, 13, 17, 19);

    /**
     * n from 1 to 21 selects the screen class Test<n>, and each run is reported as Test<n>.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "Test{0}")
    public static List<Object[]> screens() {
        List<Object[]> screens = new ArrayList<>();
        for (int n = 1; n <= 21; n++) screens.add(new Object[]{n});
        return screens;
    }

    private final int number;

    public ProvisionalTestsTest(int number) {
        this.number = number;
    }

    @Test
    public void answeringEveryQuestionEndsInResults() {
        Activity test = open(number);
        List<Question> questions = questions(test);
        // Even questions are answered right, odd ones wrong: 13 of 25, the first counted once though passed twice.
        answerAll(test, i -> i % 2 == 0);
        AppDriver.tap(test, "Next");
        Activity results = AppDriver.next(test);
        assertEquals(ResultsActivity.class, results.getClass());
        // The -1 default makes a missing score extra fail the check instead of passing as a score
        // of zero.
        assertEquals(13, results.getIntent().getIntExtra("score", -1));
        List<String> texts = AppDriver.texts(results);
        // 13 of 25 gives 52.00%, which must draw the failing comment.
        assertTrue(texts.containsAll(Arrays.asList("Score: 13/" + questions.size(), "Percentage: 52.00%",
                "Comment: You Failed, try again")));
        LinearLayout rows = results.findViewById(R.id.answersContainer);
        assertEquals(questions.size(), rows.getChildCount());
        for (int i = 0; i < questions.size(); i++) {
            Question q = questions.get(i);
            // The expected answer mirrors answerAll's final pick: the key at even indexes,
            // wrong(q) at odd ones.
            String given = q.options[i % 2 == 0 ? q.correctAnswer : wrong(q)];
            assertEquals(Arrays.asList(q.text, "Your Answer: " + given, "Correct Answer: " + q.options[q.correctAnswer]),
                    rowTexts(rows.getChildAt(i)));
        }
        // No countdown is left to end the quiz a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void nextWithoutAnswerToastsAndPrevStaysAtTheFirstQuestion() {
        Activity test = open(number);
        String first = questions(test).get(0).text;
        AppDriver.tap(test, "Previous");
        AppDriver.tap(test, "Next");
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.texts(test).contains(first));
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void timeRunningOutEndsTheTestOnce() {
        Activity test = open(number);
        TextView timer = firstText(test);
        // After 7 minutes 40 seconds the countdown reads 00:19, inside the last 30 seconds, where
        // only the RED_TIMERS screens must show red text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7 * 60 + 40));
        assertEquals("00:19", timer.getText().toString());
        assertEquals(RED_TIMERS.contains(number), timer.getCurrentTextColor() == Color.RED);
        // 21 more seconds, 8 minutes 1 second in total, passes the end, so the time-up path must
        // have started ResultsActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        Activity results = AppDriver.next(test);
        assertEquals(ResultsActivity.class, results.getClass());
        // A further nine minutes must start nothing else, so expiry fires only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertNull(shadowOf(test).getNextStartedActivity());
        int total = questions(test).size();
        assertTrue(AppDriver.texts(results).containsAll(Arrays.asList("Score: 0/" + total, "Percentage: 0.00%")));
        LinearLayout rows = results.findViewById(R.id.answersContainer);
        assertEquals(total, rows.getChildCount());
        // Nothing was ever picked, so even the last row must read Not answered.
        assertEquals("Your Answer: Not answered", rowTexts(rows.getChildAt(total - 1)).get(1));
    }

    static Activity open(int n) {
        return open(n, false);
    }

    /** Opens test n from the home screen; noAd makes the test's own ad load fail. */
    static Activity open(int n, boolean noAd) {
        Activity menu = AppDriver.open(AppDriver.launch(MainActivity.class), "Provisional Tests");
        // The flag is set after home and the menu are open and before the test screen starts, so
        // it takes effect on the test screen's own ad load.
        MobileAds.failNextLoad = noAd;
        Activity test = AppDriver.open(menu, "btnTest" + n);
        assertEquals("Test" + n, test.getClass().getSimpleName());
        return test;
    }

    @SuppressWarnings("unchecked")
    static List<Question> questions(Activity test) {
        try {
            // Each Test class must expose a public field named questions; a missing field or a
            // failed access becomes an AssertionError, so callers need no checked exception.
            return (List<Question>) test.getClass().getField("questions").get(test);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the option after the key, wrapping to 0: with 4 options and key 3 it gives (3 + 1) %
     * 4 = 0. With a single option it returns the key itself.
     */
    static int wrong(Question q) {
        return (q.correctAnswer + 1) % q.options.length;
    }

    /**
     * Answers every question (right where right says so), checking each one as shown, and goes
     * back once from the second question. Next is left to tap on the last question.
     */
    static void answerAll(Activity test, IntPredicate right) {
        List<Question> questions = questions(test);
        for (int i = 0; i < questions.size(); i++) {
            Question q = questions.get(i);
            // Before answering, the screen must show this question's text, its image created from
            // q.imageResId, and one card per option, in option order.
            assertTrue(AppDriver.texts(test).contains(q.text));
            ImageView image = firstImage(test);
            assertEquals(q.imageResId, shadowOf(image.getDrawable()).getCreatedFromResId());
            List<CardView> cards = cards(test);
            assertEquals(q.options.length, cards.size());
            for (int k = 0; k < cards.size(); k++) assertEquals(q.options[k], rowTexts(cards.get(k)).get(0));
            // Picking the wrong option first and then the final one checks that a second tap moves
            // the mark rather than adding another.
            pick(cards, wrong(q));
            pick(cards, right.test(i) ? q.correctAnswer : wrong(q));
            // At the second question, Previous must bring back the first question; after Next the
            // answer is picked again on freshly looked-up cards, so the first question is passed
            // twice but must count once.
            if (i == 1) {
                AppDriver.tap(test, "Previous");
                assertTrue(AppDriver.texts(test).contains(questions.get(0).text));
                AppDriver.tap(test, "Next");
                pick(cards(test), right.test(i) ? q.correctAnswer : wrong(q));
            }
            // Skipping Next on the last question leaves the caller to decide how the quiz ends,
            // because the ad tests need a click that does not idle.
            if (i < questions.size() - 1) AppDriver.tap(test, "Next");
        }
    }

    /** Taps card k and checks that it alone is marked. */
    static void pick(List<CardView> cards, int k) {
        // The click goes to the card's first child, the row that carries the listener, and idle
        // lets posted UI updates run before the checks.
        cards.get(k).getChildAt(0).performClick();
        AppDriver.idle();
        // The unmarked colour is sampled from the next card, wrapping round, so at least two cards
        // are needed; every other card must share that colour and the picked card must differ from
        // it.
        int unmarked = cards.get((k + 1) % cards.size()).getCardBackgroundColor().getDefaultColor();
        for (int j = 0; j < cards.size(); j++) {
            // Child 1 of each row is its indicator, which must be visible on the picked card only.
            View indicator = ((ViewGroup) cards.get(j).getChildAt(0)).getChildAt(1);
            int colour = cards.get(j).getCardBackgroundColor().getDefaultColor();
            assertEquals(j == k, indicator.getVisibility() == View.VISIBLE);
            if (j == k) assertNotEquals(unmarked, colour);
            else assertEquals(unmarked, colour);
        }
    }

    static List<CardView> cards(Activity activity) {
        List<CardView> cards = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), CardView.class, cards);
        return cards;
    }

    static TextView firstText(Activity activity) {
        List<TextView> texts = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), TextView.class, texts);
        // The first TextView in depth-first order is taken as the countdown; a layout with no
        // TextView throws IndexOutOfBoundsException.
        return texts.get(0);
    }

    static ImageView firstImage(Activity activity) {
        List<ImageView> images = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), ImageView.class, images);
        return images.get(0);
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // A matching view is added and not descended into, so views of the same type nested inside
        // it are never collected; the walk is depth-first, in child order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    static List<String> rowTexts(View row) {
        List<TextView> views = new ArrayList<>();
        // Texts come out in layout order, which callers index by position: 0 is the question or
        // option text, and on result rows 1 is the given answer and 2 the correct one.
        collect(row, TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) texts.add(view.getText().toString());
        return texts;
    }

    @Test
    public void leavingWithBackStopsTheCountdown() {
        Activity test = open(number);
        // Nine minutes after Back, longer than the countdown, must start nothing, so leaving the
        // screen must cancel the timer.
        AppDriver.back(test);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertNull(shadowOf(test).getNextStartedActivity());
    }
}
