/*
 * Sets up the road-sign menu screen. One ad request is built and passed both to the banner view
 * and to two loads, each with its own callback tagged 0 or 1. Six image buttons then each get a
 * RoadSignClickListener holding this activity and the button's own index, from 0 to 5.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.os.Bundle;
import android.widget.ImageButton;

import c1.e_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import f.h;

import quiz.RoadSignClickListener;
import app.quiz.SignsAdLoadCallback;
import app.quiz.AdsInitListener;

import o1.a_2;

import y0.j_2;

public class RoadSigns extends h {

    /**
     * Both loads below derive their tags from this value, 0 and 0 + 1, so changing it shifts the
     * two together.
     */
    public static final int BASE_INDEX = 0;

    public AdView adView;
    public a_2 firstInterstitialAd;
    public a_2 secondInterstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signs);
        getWindow().setStatusBarColor(getResources().getColor(R.color.purple_200));


        // Initialize the Mobile Ads SDK.
        MobileAds.a(this, new AdsInitListener(3));

        // Initialize the AdView
        adView = findViewById(R.id.adView);
        // Create an ad request.
        j_2 adRequestBuilder = new j_2();
        // This one request goes to the banner and to both interstitial loads below.
        e_2 adRequest = new e_2(adRequestBuilder);
        adView.a(adRequest);

        // Load the interstitial ads
        a_2.a(this, "YOUR_AD_UNIT_ID", adRequest,
                new SignsAdLoadCallback(this, BASE_INDEX));

        // This second load gets index BASE_INDEX + 1 = 1, where the first gets 0; the two loads
        // differ only in that index.
        a_2.a(this, "YOUR_AD_UNIT_ID", adRequest,
                new SignsAdLoadCallback(this, BASE_INDEX + 1));

        // If activity_signs lacks any of these ids, findViewById returns null and the
        // setOnClickListener calls below throw NullPointerException.
        ImageButton image1 = findViewById(R.id.one);
        ImageButton image2 = findViewById(R.id.two);
        ImageButton image3 = findViewById(R.id.three);
        ImageButton image4 = findViewById(R.id.four);
        ImageButton image5 = findViewById(R.id.five);
        ImageButton image6 = findViewById(R.id.six);

        // Buttons one to six map to indexes 0 to 5 in that order, so reordering these calls
        // changes which index each sign passes.
        image1.setOnClickListener(new RoadSignClickListener(this, 0));
        image2.setOnClickListener(new RoadSignClickListener(this, 1));
        image3.setOnClickListener(new RoadSignClickListener(this, 2));
        image4.setOnClickListener(new RoadSignClickListener(this, 3));
        image5.setOnClickListener(new RoadSignClickListener(this, 4));
        image6.setOnClickListener(new RoadSignClickListener(this, 5));

    }
}
