/*
 * Runs once for each listed provisional test screen and checks its Watch Ad button, both when an
 * ad has loaded and when loading failed. Screens are opened through ProvisionalTestsTest.open,
 * which sets MobileAds.failNextLoad before the screen starts. The @After hook clears that flag so
 * no later test inherits a failing load.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The ad button of Test1, 3, 5, 7, 9, 13, 17 and 19. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ProvisionalAdsTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "Test{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{{1}, {3}, {5}, {7}, {9}, {13}, {17}, {19}});
    }

    private final int number;

    public ProvisionalAdsTest(int number) {
        this.number = number;
    }

    @After
    public void loadAdsAgain() {
        MobileAds.failNextLoad = false;
    }

    @Test
    public void adButtonShowsTheLoadedAdThenLoadsTheNext() throws ReflectiveOperationException {
        Activity test = ProvisionalTestsTest.open(number);
        // rewardedAd is read by reflection as a public field of whichever Test class opened; after
        // the tap it must be a different non-null object, so showing an ad must start a fresh
        // load.
        Object shown = test.getClass().getField("rewardedAd").get(test);
        assertNotNull(shown);
        AppDriver.tap(test, "Watch Ad");
        Object next = test.getClass().getField("rewardedAd").get(test);
        assertNotNull(next);
        assertNotSame(shown, next);
        // A successful show must produce neither a toast nor a new activity.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void adButtonWithoutAnAdToasts() {
        Activity test = ProvisionalTestsTest.open(number, true);
        AppDriver.tap(test, "Watch Ad");
        assertEquals("Ad not ready, try again later!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(test).getNextStartedActivity());
    }
}
