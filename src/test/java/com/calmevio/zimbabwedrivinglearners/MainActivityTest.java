/*
 * Checks that each home-screen button opens its own section activity, using two parallel arrays in
 * which the entries at the same index pair a button label with the class it must open.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachHomeButtonOpensItsSection() {
        String[] labels = {"Road Signs", "Diagrams", "Provisional Tests", "Road Markings", "Controls",
                "Vehicle Classes", "Speed", "Keys to Remember"};
        Class<?>[] sections = {RoadSigns.class, Diagrams.class, ProvisionalTests.class, Markings.class,
                Controls.class, Classes.class, Speed.class, KeysToRemember.class};
        MainActivity home = AppDriver.launch(MainActivity.class);
        for (int i = 0; i < labels.length; i++) {
            // Every label is tapped from the same home activity, and the label is also the
            // assertion message, so a failure names the button that opened the wrong screen.
            Activity section = AppDriver.open(home, labels[i]);
            assertEquals(labels[i], sections[i], section.getClass());
        }
    }
}
