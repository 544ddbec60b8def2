/*
 * Menu screen that connects 21 image buttons to the test screens Test1 to Test21. onCreate
 * inflates the layout, then calls setupTestButton once per button, passing its view id, a test
 * number and a test class. Each button gets its own TestLaunchListener, which receives this
 * activity, the number and the class.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.os.Bundle;
import android.widget.ImageButton;

import f.h;

import app.quiz.TestLaunchListener;

import o1.a_2;

public class ProvisionalTests extends h {
    public a_2 interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provisional_tests);
        getWindow().setStatusBarColor(getResources().getColor(R.color.blue));

        // Map button IDs to their corresponding Test classes
        setupTestButton(R.id.btnTest1, 1, Test1.class);
        setupTestButton(R.id.btnTest2, 2, Test2.class);
        setupTestButton(R.id.btnTest3, 3, Test3.class);
        setupTestButton(R.id.btnTest4, 4, Test4.class);
        setupTestButton(R.id.btnTest5, 5, Test5.class);
        setupTestButton(R.id.btnTest6, 6, Test6.class);
        setupTestButton(R.id.btnTest7, 7, Test7.class);
        setupTestButton(R.id.btnTest8, 8, Test8.class);
        setupTestButton(R.id.btnTest9, 9, Test9.class);
        setupTestButton(R.id.btnTest10, 10, Test10.class);
        setupTestButton(R.id.btnTest11, 11, Test11.class);
        setupTestButton(R.id.btnTest12, 12, Test12.class);
        setupTestButton(R.id.btnTest13, 13, Test13.class);
        setupTestButton(R.id.btnTest14, 14, Test14.class);
        setupTestButton(R.id.btnTest15, 15, Test15.class);
        setupTestButton(R.id.btnTest16, 16, Test16.class);
        setupTestButton(R.id.btnTest17, 17, Test17.class);
        setupTestButton(R.id.btnTest18, 18, Test18.class);
        setupTestButton(R.id.btnTest19, 19, Test19.class);
        setupTestButton(R.id.btnTest20, 20, Test20.class);
        setupTestButton(R.id.btnTest21, 21, Test21.class);
    }

    public final void setupTestButton(int buttonId, int testNumber, Class<?> testClass) {
        // findViewById returns null if the id is not in activity_provisional_tests, and
        // setOnClickListener then throws NullPointerException, so every id passed in must exist in
        // that layout.
        ImageButton btn = findViewById(buttonId);
        btn.setOnClickListener(new TestLaunchListener(this, testNumber, testClass));
    }
}
