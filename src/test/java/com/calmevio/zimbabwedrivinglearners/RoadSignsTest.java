/*
 * Checks that the road-signs menu buttons open Signs1 to Signs6, that buttons three and six first
 * show a preloaded interstitial, and that a failed load is logged and skipped. It also covers
 * Signs1's own interstitial after the last question or when time runs out. tapNow clicks without
 * letting posted work run, which tells an activity started at once apart from one started after an
 * ad. The @After hook resets MobileAds.failNextLoad for later tests.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The road-signs menu and its ads, and the ad that ends Signs1. */
@RunWith(RobolectricTestRunner.class)
public class RoadSignsTest {
    @After
    public void clearAdFailure() {
        MobileAds.failNextLoad = false;
    }

    private static RoadSigns openMenu() {
        return (RoadSigns) AppDriver.open(AppDriver.launch(MainActivity.class), "Road Signs");
    }

    /** Taps a menu button without letting posted work run, and returns the activity it started at once, if any. */
    private static Intent tapNow(Activity menu, String button) {
        AppDriver.find(menu.getWindow().getDecorView(), button, menu).performClick();
        // Returns null when nothing started during the click itself, as happens when an ad is
        // shown first.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenSignsOneToSixAndThreeAndSixShowTheirAdFirst() {
        RoadSigns menu = openMenu();
        assertTrue(AppDriver.texts(menu).contains("Ad"));
        String[] buttons = {"one", "two", "four", "five"};
        Class<?>[] quizzes = {Signs1.class, Signs2.class, Signs4.class, Signs5.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(quizzes[i], AppDriver.open(menu, buttons[i]).getClass());
        }
        // With an ad loaded, tapping three starts nothing at once; Signs3 appears only after
        // AppDriver.idle runs the posted work.
        assertNull(tapNow(menu, "three"));
        AppDriver.idle();
        assertEquals(Signs3.class, AppDriver.next(menu).getClass());
        assertNull(tapNow(menu, "six"));
        AppDriver.idle();
        assertEquals(Signs6.class, AppDriver.next(menu).getClass());
        // Back on the menu, the used ads are gone: the quizzes open at once.
        assertEquals(Signs3.class.getName(), tapNow(menu, "three").getComponent().getClassName());
        assertEquals(Signs6.class.getName(), tapNow(menu, "six").getComponent().getClassName());
    }

    @Test
    public void failedAdLoadIsLoggedAndItsButtonOpensAtOnce() {
        Activity home = AppDriver.launch(MainActivity.class);
        // The flag is set after home launches, so the menu's first ad load fails; the log shows
        // that this is button 3's ad, while the second ad still loads.
        MobileAds.failNextLoad = true;
        RoadSigns menu = (RoadSigns) AppDriver.open(home, "Road Signs");
        assertNull(menu.firstInterstitialAd);
        assertNotNull(menu.secondInterstitialAd);
        assertTrue(ShadowLog.getLogsForTag("AdMob").stream()
                .anyMatch(log -> log.msg.equals("Failed to load interstitial ad for button 3: No ad to load")));
        // With no ad for three, its quiz starts during the click itself.
        assertEquals(Signs3.class.getName(), tapNow(menu, "three").getComponent().getClassName());
    }

    private static Signs1 answerAllButLast(Signs1 quiz) {
        // Starting at 1 answers and advances past all but the last question, which is answered
        // with option 0 but not confirmed.
        for (int i = 1; i < quiz.questions.size(); i++) {
            SignsQuizTest.choose(quiz, 0);
            AppDriver.tap(quiz, "Next");
        }
        SignsQuizTest.choose(quiz, 0);
        return quiz;
    }

    @Test
    public void signs1ShowsItsAdAfterTheLastQuestionThenResults() {
        Signs1 quiz = answerAllButLast((Signs1) SignsQuizTest.openQuiz("one"));
        assertNotNull(quiz.interstitialAd);
        // Signs1 has loaded an ad, so Next on the last question shows it and starts nothing until
        // the looper idles.
        assertNull(tapNow(quiz, "Next"));
        AppDriver.idle();
        assertEquals(ResultsActivity.class, AppDriver.next(quiz).getClass());
    }

    @Test
    public void signs1WithoutAnAdEndsAtOnceAfterTheLastQuestionOrTheTime() {
        Activity menu = openMenu();
        // Set after the menu is open so that the failure hits Signs1's own load.
        MobileAds.failNextLoad = true;
        Signs1 quiz = answerAllButLast((Signs1) AppDriver.open(menu, "one"));
        assertNull(quiz.interstitialAd);
        assertEquals(ResultsActivity.class.getName(), tapNow(quiz, "Next").getComponent().getClassName());
        // The flag covers one load, as the menu's surviving second ad shows, so it is set again
        // for the second Signs1.
        MobileAds.failNextLoad = true;
        Signs1 timed = (Signs1) AppDriver.open(menu, "one");
        // Eight minutes runs out the countdown; with no ad, results open without any further
        // idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
        assertNull(timed.interstitialAd);
        assertEquals(ResultsActivity.class, AppDriver.next(timed).getClass());
    }

    @Test
    public void signs1EndsWhenItsAdFailsToShowAfterTheTimeRunsOut() {
        Signs1 quiz = (Signs1) SignsQuizTest.openQuiz("one");
        quiz.interstitialAd.c(quiz); // shown once already, so the quiz's own show fails
        AppDriver.idle();
        // Eight minutes ends the countdown, and the quiz must still reach ResultsActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
        assertEquals(ResultsActivity.class, AppDriver.next(quiz).getClass());
    }
}
