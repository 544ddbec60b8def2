/*
 * Main menu of the app. Each onCreate initializes the Mobile Ads SDK, starts loading an
 * interstitial into interstitialAd, and starts the update check on a new thread. It also enqueues
 * one ReminderWorker run and gives eight buttons their screens, so a recreated screen, as after
 * rotation, repeats all of these.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.os.Bundle;
import android.widget.Button;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import c1.e_2;

import com.google.android.gms.ads.MobileAds;

import f.h;

import app.quiz.AdLoadBinder;
import app.quiz.MainActivityUpdateTask;
import app.quiz.MainMenuListener;
import app.quiz.AdsInitListener;

import o1.a_2;

import y0.j_2;

/**
 * Launcher screen with one button per section. It also loads an interstitial, starts the update
 * check and queues the practice reminder.
 */
public class MainActivity extends h {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until the load begun in onCreate completes and AdLoadBinder kind 1 stores it.
     */
    public a_2 interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setContentView has to run first, since all the findViewById calls below search its
        // layout.
        getWindow().setStatusBarColor(getResources().getColor(R.color.blue));

        // Initialize the Mobile Ads SDK.
        MobileAds.a(this, new AdsInitListener(2));
        // AdLoadBinder kind 1 stores the loaded ad in interstitialAd.
        a_2.a(this, "ca-app-pub-0000000000000000/0000000000", new e_2(new j_2()),
                new AdLoadBinder(this, 1));

        // The update check reads the store page over the network, so it runs off the UI thread;
        // it posts the prompt back through runOnUiThread.
        new Thread(new MainActivityUpdateTask(this, 0)).start();

        // Practice reminder.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(ReminderWorker.class));

        // Each button gets its own MainMenuListener holding the screen class to open.
        setupSectionButton(R.id.roadSignsButton, RoadSigns.class);
        setupSectionButton(R.id.diagramsButton, Diagrams.class);
        setupSectionButton(R.id.provisionalTestsButton, ProvisionalTests.class);
        setupSectionButton(R.id.markingsButton, Markings.class);
        setupSectionButton(R.id.controlsButton, Controls.class);
        setupSectionButton(R.id.classesButton, Classes.class);
        setupSectionButton(R.id.speedButton, Speed.class);
        setupSectionButton(R.id.keysToRememberButton, KeysToRemember.class);
    }

    /**
     * buttonId must exist in activity_main, or findViewById returns null and setOnClickListener
     * throws.
     */
    public final void setupSectionButton(int buttonId, Class<?> screenClass) {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new MainMenuListener(this, screenClass));
    }
}
