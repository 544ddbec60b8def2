/*
 * Checks how the Diagrams menu opens each diagram test around its interstitialAd field. Buttons
 * are pressed without idling, which separates what starts at once from what starts only after
 * posted work runs. MobileAds.failNextLoad makes the next load fail, and because it is static it
 * is reset after each test. A last check compares the questions of DiagramTest6 with those of four
 * provisional tests.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.quiz.Question;
import o1.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiagramsTest {
    /**
     * Indexed by test number minus one.
     */
    private static final Class<?>[] TESTS = {DiagramTest1.class, DiagramTest2.class, DiagramTest3.class,
            DiagramTest4.class, DiagramTest5.class, DiagramTest6.class};

    @After
    public void loadsSucceedAgain() {
        MobileAds.failNextLoad = false;
    }

    private static Diagrams diagrams() {
        return (Diagrams) AppDriver.open(AppDriver.launch(MainActivity.class), "Diagrams");
    }

    /** Presses the button without letting posted work run, and returns what it started at once. */
    private static Intent press(Diagrams diagrams, int test) {
        AppDriver.find(diagrams.getWindow().getDecorView(), "Diagram Test " + test, diagrams).performClick();
        return shadowOf(diagrams).getNextStartedActivity();
    }

    @Test
    public void testsOneFourAndSixOpenAfterTheAdWhichThenReloadsTheOthersAtOnce() {
        Diagrams diagrams = diagrams();
        for (int test = 1; test <= 6; test++) {
            a_2 ad = diagrams.interstitialAd;
            assertNotNull("an ad is loaded before test " + test, ad);
            // Tests 1, 4 and 6 start nothing until posted work runs; the others open at once and
            // leave the field unchanged.
            boolean withAd = test == 1 || test == 4 || test == 6;
            Intent started = press(diagrams, test);
            if (withAd) {
                assertNull("test " + test + " waits for the ad", started);
                AppDriver.idle();
                started = shadowOf(diagrams).getNextStartedActivity();
                // After the posted work the field must hold a new object, which shows that a
                // reload followed.
                assertNotSame("the next ad loaded after test " + test, ad, diagrams.interstitialAd);
            } else {
                assertSame(ad, diagrams.interstitialAd);
            }
            assertEquals(TESTS[test - 1].getName(), started.getComponent().getClassName());
            // Lets any pending load finish before the next press.
            AppDriver.idle();
        }
    }

    @Test
    public void anAdThatFailsToShowStillOpensTheTest() {
        Diagrams diagrams = diagrams();
        a_2 used = diagrams.interstitialAd;
        press(diagrams, 1);
        AppDriver.idle();
        shadowOf(diagrams).getNextStartedActivity();
        // Puts back the object already used for test 1, so test 6 gets one that was shown before;
        // the test must still open once posted work has run.
        diagrams.interstitialAd = used;
        assertNull(press(diagrams, 6));
        AppDriver.idle();
        assertEquals(DiagramTest6.class.getName(), shadowOf(diagrams).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoAdLoadedTheTestOpensAtOnce() {
        Activity home = AppDriver.launch(MainActivity.class);
        // Set after home is up and before Diagrams opens, so it is the Diagrams load that fails
        // and the field stays null; test 4 then opens at once.
        MobileAds.failNextLoad = true;
        Diagrams diagrams = (Diagrams) AppDriver.open(home, "Diagrams");
        assertNull(diagrams.interstitialAd);
        assertEquals(DiagramTest4.class.getName(), press(diagrams, 4).getComponent().getClassName());
    }

    private static List<String> keyed(List<Question> questions) {
        List<String> keyed = new ArrayList<>();
        for (Question q : questions) {
            // Leading numbering such as "12. " is dropped, so a question matches wherever it sits;
            // options, key and image id must match too.
            keyed.add(q.text.replaceFirst("^\\d+\\. ", "") + Arrays.toString(q.options) + q.correctAnswer + "/" + q.imageResId);
        }
        return keyed;
    }

    @Test
    public void diagramTest6AsksDiagramQuestionsTheProvisionalTestsHold() {
        List<String> held = new ArrayList<>();
        held.addAll(keyed(AppDriver.launch(Test5.class).questions));
        held.addAll(keyed(AppDriver.launch(Test8.class).questions));
        held.addAll(keyed(AppDriver.launch(Test10.class).questions));
        held.addAll(keyed(AppDriver.launch(Test15.class).questions));
        List<String> asked = keyed(AppDriver.launch(DiagramTest6.class).questions);
        // Each of the ten questions must appear, key and image included, in Test5, Test8, Test10
        // or Test15.
        assertEquals(10, asked.size());
        for (String question : asked) assertTrue(question, held.contains(question));
    }
}
