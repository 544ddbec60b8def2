/*
 * Opens one of six diagram tests from its buttons. onCreate starts loading an interstitial that
 * AdLoadBinder stores in interstitialAd, and gives each button a DiagramsLaunchListener with its
 * action number. launchWithAd then either shows that ad first or starts the test straight away.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import c1.e_2;

import com.google.android.gms.ads.MobileAds;

import f.h;

import app.quiz.AdLoadBinder;
import app.quiz.AdThenActionCallback;
import app.quiz.DiagramsLaunchListener;
import app.quiz.AdsInitListener;

import o1.a_2;

import y0.j_2;

/**
 * Entry screen for the diagram section: six buttons, one per diagram test, and an interstitial
 * that launchWithAd shows before some of them.
 */
public class Diagrams extends h {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until the load started in onCreate completes, so taps before then start the test with
     * no ad.
     */
    public a_2 interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagrams);
        getWindow().setStatusBarColor(getResources().getColor(R.color.blue));

        // Initialize the Mobile Ads SDK.
        MobileAds.a(this, new AdsInitListener(0));
        // AdLoadBinder kind 0 stores the loaded ad in interstitialAd.
        a_2.a(this, "ca-app-pub-0000000000000000/0000000000", new e_2(new j_2()),
                new AdLoadBinder(this, 0));

        // Buttons one to six map in order to actions 0 to 5 of DiagramsLaunchListener.
        setupDiagramButton(R.id.diagramTest1Button, 0);
        setupDiagramButton(R.id.diagramTest2Button, 1);
        setupDiagramButton(R.id.diagramTest3Button, 2);
        setupDiagramButton(R.id.diagramTest4Button, 3);
        setupDiagramButton(R.id.diagramTest5Button, 4);
        setupDiagramButton(R.id.diagramTest6Button, 5);
    }

    /**
     * buttonId must exist in activity_diagrams; otherwise findViewById returns null and
     * setOnClickListener throws.
     */
    public final void setupDiagramButton(int buttonId, int action) {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new DiagramsLaunchListener(this, action));
    }

    /**
     * Shows the interstitial first when one is loaded; AdThenActionCallback kind 0 then starts the
     * test and loads the next ad. Without an ad the test starts at once.
     */
    public static void launchWithAd(Diagrams diagrams, Intent intent) {
        // Static and taking the activity, so listeners call it with the Diagrams instance they
        // hold.
        a_2 ad = diagrams.interstitialAd;
        if (ad != null) {
            // The callback is handed to b before c is called with the activity.
            ad.b(new AdThenActionCallback(diagrams, intent, 0));
            ad.c(diagrams);
        } else {
            diagrams.startActivity(intent);
        }
    }
}
