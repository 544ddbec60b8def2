/*
 * Checks that the Keys to Remember screen, reached from the home screen, shows every entry of
 * KeysToRemember.KEY_RULES as its own numbered line.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KeysToRememberTest {
    @Test
    public void showsTheKeyRulesNumbered() {
        Activity keys = AppDriver.open(AppDriver.launch(MainActivity.class), "Keys to Remember");
        assertEquals(KeysToRemember.class, keys.getClass());
        List<String> texts = AppDriver.texts(keys);
        // Keeps only texts of the form "<digits>. <anything>"; the (?s) flag lets the dot span
        // line breaks, so a rule that wraps over several lines still counts once.
        texts.removeIf(text -> !text.matches("(?s)\\d+\\. .*"));
        assertEquals(KeysToRemember.KEY_RULES.length, texts.size());
        assertTrue(texts.contains("1. " + KeysToRemember.KEY_RULES[0]));
        assertTrue(texts.contains("4. Never turn right in front of oncoming traffic."));
    }
}
