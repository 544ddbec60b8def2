/*
 * Shows a fixed list of driving rules as numbered paragraphs. onCreate initializes the Mobile Ads
 * SDK and then adds one TextView per entry of KEY_RULES to keysContainer, in array order. Each
 * screen passes its own number to AdsInitListener: 0 in Diagrams, 1 here and 2 in MainActivity.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import f.h;

import app.quiz.AdsInitListener;

/**
 * A plain list of key rules. Each one is taken from the explanations the quiz screens give with
 * their questions.
 */
public class KeysToRemember extends h {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The array order is the display order. The seventh entry holds two \n breaks, so it shows as
     * three lines inside one paragraph.
     */
    public static final String[] KEY_RULES = {
            "Keep to the left and give right of way to traffic approaching from the road on your right.",
            "At an uncontrolled intersection, always give right of way to the vehicle approaching from your right.",
            "Always give way to traffic already circulating.",
            "Never turn right in front of oncoming traffic.",
            "On Stop Sign, the driver must come to a complete stop behind the marked line.",
            "At a give-way sign, vehicles must yield to other traffic.",
            "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION.",
            "Motorcade precedes all other vehicles on the road.",
            "Always leave one vehicle length for every 15km/hr of speed.",
            "Legal maximum speed on a Zimbabwe highway: 120km/hr for light vehicles and 80km/hr for heavy vehicles.",
            "You must never overtake where there is a continuous white line on the center of the road.",
            "You can straddle broken yellow lines only when overtaking vehicles turning right.",
            "You must not park less than 7.5M from the corner.",
            "Lights must be On Between 5:30pm and 6:30am.",
            "Dip your lights when driving in well-lit streets to avoid blinding other drivers.",
            "Reflective triangles should be placed 30-50 meters behind a stationary vehicle for maximum visibility.",
            "Always check underneath the car before reversing.",
            "Accidents must be reported to police immediately or within 24 hours.",
            "Never drive under the influence of alcohol. Stay off road.",
            "Public Service vehicles can be driven by 25 year-olds and above.",
            "A maximum of three trailers is allowed for heavy vehicles.",
            "Learners must never carry any passengers.",
            "Follow the signals of the police officer.",
            "Hazard lights indicate a potential danger; slow down and stay alert."
    };

    /**
     * Container the rules are appended to; set in onCreate.
     */
    public LinearLayout keysContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keys_to_remember);
        getWindow().setStatusBarColor(getResources().getColor(R.color.blue));

        // Initialize the Mobile Ads SDK.
        MobileAds.a(this, new AdsInitListener(1));

        // Must come after setContentView, since findViewById searches the inflated layout.
        keysContainer = findViewById(R.id.keysContainer);
        // One numbered paragraph per rule.
        for (int i = 0; i < KEY_RULES.length; i++) {
            TextView ruleText = new TextView(this);
            // i counts from 0, so the first rule reads "1. Keep to the left..." and the last reads
            // "24. Hazard lights...".
            ruleText.setText((i + 1) + ". " + KEY_RULES[i]);
            // 16 is in scaled pixels; the padding of 12 below is in plain pixels, above and below
            // each rule only.
            ruleText.setTextSize(16);
            ruleText.setTextColor(getResources().getColor(android.R.color.black));
            ruleText.setPadding(0, 12, 0, 12);
            keysContainer.addView(ruleText);
        }
    }
}
