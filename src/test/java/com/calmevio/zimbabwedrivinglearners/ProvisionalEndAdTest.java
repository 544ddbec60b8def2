/*
 * Checks, for the four listed provisional screens, that tapping Next after the last answer reaches
 * ResultsActivity: through an interstitial when one loaded, and directly otherwise. Both cases
 * reuse ProvisionalTestsTest's open and answerAll helpers, and the @After hook resets
 * MobileAds.failNextLoad.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The interstitial that Test4, 8, 11 and 15 show after the last question. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ProvisionalEndAdTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "Test{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{{4}, {8}, {11}, {15}});
    }

    private final int number;

    public ProvisionalEndAdTest(int number) {
        this.number = number;
    }

    @After
    public void loadAdsAgain() {
        MobileAds.failNextLoad = false;
    }

    @Test
    public void lastNextShowsTheAdThenEndsInResults() {
        Activity test = ProvisionalTestsTest.open(number);
        ProvisionalTestsTest.answerAll(test, i -> true);
        // A plain performClick is used rather than AppDriver.tap, so no posted main-looper work
        // runs before the first check.
        AppDriver.find(test.getWindow().getDecorView(), "Next", test).performClick();
        // With an ad loaded, nothing has started yet; ResultsActivity follows only once
        // AppDriver.idle lets the posted work run.
        assertNull(shadowOf(test).getNextStartedActivity());
        AppDriver.idle();
        assertEquals(ResultsActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastNextWithoutAnAdEndsAtOnce() {
        Activity test = ProvisionalTestsTest.open(number, true);
        ProvisionalTestsTest.answerAll(test, i -> true);
        AppDriver.find(test.getWindow().getDecorView(), "Next", test).performClick();
        // With no ad, the click itself has already started ResultsActivity, without any idling.
        assertEquals(ResultsActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }
}
