package com.calmevio.zimbabwedrivinglearners;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c1.e_2;

import com.google.android.gms.ads.MobileAds;

import f.h;

import app.quiz.AdLoadBinder;
import app.quiz.Question;
import app.quiz.QuizCountdown;
import app.quiz.SelectionClickListener;
import app.quiz.Signs1NavListener;
import app.quiz.AdsInitListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import o1.a_2;

import y0.j_2;

/**
 * Timed five-question road-sign quiz. Answers are collected in userAnswers and handed to
 * ResultsActivity when the quiz ends. Fields are public, so the app.quiz classes given this
 * activity can reach them.
 */
public class Signs1 extends h {

    public int questionIndex = 0;
    public int score = 0;
    public CountDownTimer countDownTimer;

    public TextView questionText, subtitleText;
    public ImageView signImage;
    public LinearLayout optionsContainer;
    public Button nextButton, prevButton;
    public a_2 interstitialAd;
    public static final int BASE_INDEX = 0;
    public ArrayList<Question> questions;
    public ArrayList<Integer> userAnswers;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signs1);
        getWindow().setStatusBarColor(getResources().getColor(R.color.purple_200));


        // Initialize views
        questionText = findViewById(R.id.questionText);
        subtitleText = findViewById(R.id.subtitle);
        signImage = findViewById(R.id.questionImageView);
        optionsContainer = findViewById(R.id.optionsContainer);
        nextButton = findViewById(R.id.submitButton);
        prevButton = findViewById(R.id.nextButton);

        // Initialize the Mobile Ads SDK.
        MobileAds.a(this, new AdsInitListener(4));
        // Load the interstitial ad
        loadAd();


        // Questions and options initialization
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();
        // The third argument is the zero-based index of the correct option, here 0 for "Stop".
        // Every index must fall inside its options array, because ResultsActivity looks it up
        // directly.
        questions.add(new Question("1. What does this road sign mean?", new String[]{"Stop", "Yield", "No Entry", "Speed Limit"}, 0, R.drawable.question_image1, "Download the Pro Version for more"));
        questions.add(new Question("2. The insignia for a danger warning sign is?", new String[]{"A Circle", "A Triangle", "A Square"}, 1, R.drawable.question_image2, "Download the Pro Version for more"));
        questions.add(new Question("3. When you see this sign, at what speed should you travel?", new String[]{"100km/hr on all other roads in the area", "60km/hr on all other roads in the area", "60km on the main road"}, 1, R.drawable.question_image3, "Download the Pro Version for more"));
        questions.add(new Question("4. This sign is for .......", new String[]{"Weight restriction ", "Height restriction", "Width restriction"}, 2, R.drawable.question_image_4, "Download the Pro Version for more"));
        questions.add(new Question("5. What does this sign mean?", new String[]{"No through road", "You are not allowed to park here", "The previously imposed Speed Limit is cancelled"}, 2, R.drawable.question_image5, "Download the Pro Version for more"));

        // Display the first question
        showQuestion();

        // Set the countdown timer for 8 minutes
        long timeInMillis = TimeUnit.MINUTES.toMillis(8);
        // 9 is also passed to each SelectionClickListener in showQuestion, and Signs2 uses 10 for
        // both, so change them together. Eight minutes is 480000 ms.
        int requestCode = BASE_INDEX + 9;
        countDownTimer = new QuizCountdown(this, timeInMillis, requestCode).start();

        // Index 0 goes with the next button and 1 with the previous button.
        nextButton.setOnClickListener(new Signs1NavListener(this,BASE_INDEX));

        prevButton.setOnClickListener(new Signs1NavListener(this,BASE_INDEX +1));
    }

    /**
     * Rebuilds the screen for questions.get(questionIndex). The index must stay within 0 to
     * questions.size() - 1, or get throws IndexOutOfBoundsException.
     */
    public final void showQuestion() {
        Question currentQuestion = questions.get(questionIndex);

        // Set the question text
        questionText.setText(currentQuestion.text);

        int imageResource = currentQuestion.imageResId;
        signImage.setVisibility(View.VISIBLE);
        signImage.setImageResource(imageResource);  // Set the new image

        // Without clearing, the option cards of the previous question would stay under the new
        // ones.
        optionsContainer.removeAllViews(); // Clear previous options
        for (int i = 0; i < currentQuestion.options.length; i++) {

            // Create a CardView for each option
            CardView card = new CardView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // LayoutParams margins are in pixels, not dp, so spacing varies with screen density.
            // The radius and elevation below are pixels too.
            params.setMargins(0, 16, 0, 16); // Top and bottom margin
            card.setLayoutParams(params);
            card.setRadius(12); // Rounded corners
            card.setCardElevation(6); // Shadow effect
            card.setCardBackgroundColor(getResources().getColor(R.color.white)); // Default background

            // Create a layout to hold the option text and tick ImageView
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            // Create and set up the TextView for the option
            TextView optionText = new TextView(this);
            optionText.setText(currentQuestion.options[i]);
            optionText.setPadding(16, 8, 16, 8); // Padding for text
            optionText.setTextSize(18);
            optionText.setTextColor(getResources().getColor(android.R.color.black));
            optionText.setGravity(4);
            optionText.setMaxLines(3); // Allow multiple lines if needed
            optionText.setEllipsize(null); // Ensure text is not cut off
            optionText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));


            // Create and set up the ImageView (initially hidden)
            ImageView tickImage = new ImageView(this);
            tickImage.setImageResource(R.drawable.tick_icon); // Set tick icon
            // GONE rather than INVISIBLE, so the hidden tick takes no width in the row.
            tickImage.setVisibility(View.GONE); // Hide by default
            tickImage.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            // Add the option text and image view to the layout
            layout.addView(optionText);
            layout.addView(tickImage);

            // Add layout to card
            card.addView(layout);

            // Set click listener on the option layout
            int finalI = i;
            // The listener sits on the inner layout, not the card. It receives the option index
            // together with this row's card and tick image.
            layout.setOnClickListener(new SelectionClickListener(this,finalI, card, tickImage,
                    BASE_INDEX + 9));

            // Add card to the options container
            optionsContainer.addView(card);
        }

    }

    /**
     * Requests one interstitial; its callback gets index BASE_INDEX + 2 = 2.
     */
    public final void loadAd() {
        // Create an ad request.
        j_2 adRequestBuilder = new j_2();
        e_2 adRequest = new e_2(adRequestBuilder);

        // Load an ad when the activity starts
        a_2.a(this, "YOUR_AD_UNIT_ID", adRequest,
                new AdLoadBinder(this,BASE_INDEX + 2));
    }


    /**
     * The ArrayList becomes a Question[] because ResultsActivity casts the "questions" extra to
     * that array type. The answers list goes as is. With five questions, only 5 correct (100%)
     * avoids a fail.
     */
    public final void finishQuiz() {
        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // Closing this activity means Back on the results screen does not return to the finished
        // quiz.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        countDownTimer.cancel();
    }
}
