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

import f.h;

import app.quiz.Question;
import app.quiz.QuizCountdown;
import app.quiz.SelectionClickListener;
import app.quiz.Signs2NavListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Timed ten-question road-sign quiz built like Signs1 but without ads. It hands its results to
 * ResultsActivity the same way.
 */
public class Signs2 extends h {
    public static final int BASE_INDEX = 0;
    public int questionIndex = 0;
    public int score = 0;
    public CountDownTimer countDownTimer;

    public TextView questionText;
    public TextView subtitleText;
    public ImageView signImage;
    public LinearLayout optionsContainer;
    public Button nextButton;
    public Button prevButton;
    public ArrayList<Question> questions;
    public ArrayList<Integer> userAnswers;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signs2);
        getWindow().setStatusBarColor(getResources().getColor(R.color.purple_200));

        // Initialize views
        questionText = findViewById(R.id.questionText);
        subtitleText = findViewById(R.id.subtitle);
        signImage = findViewById(R.id.questionImageView);
        optionsContainer = findViewById(R.id.optionsContainer);
        nextButton = findViewById(R.id.submitButton);
        prevButton = findViewById(R.id.nextButton);

        // Questions and options initialization
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();
        // Correct indexes are zero-based: question 1 expects option 0, "Informative Sign", and
        // question 8 expects option 2, "5". Each must lie inside its options array.
        questions.add(new Question("1. A one-way sign is under which class of signs and signals?", new String[]{"Informative Sign", "Danger Warning Sign", "Regulatory Sign"}, 0, R.drawable.question_image2, "Download the Pro Version for more"));
        questions.add(new Question("2. What class of sign is this?", new String[]{"Danger warning", "Carriageway marking", "Regulatory"}, 2, R.drawable.question_image_7, "Download the Pro Version for more"));
        questions.add(new Question("3. What does this sign mean?", new String[]{"Cyclists are forbidden from using the road", "A race track is available for cyclists", "No Cars allowed"}, 0, R.drawable.question_image8, "Download the Pro Version for more"));
        questions.add(new Question("4. At a give way sign, I shall…", new String[]{"Stop and give way to oncoming traffic", "Give way to traffic approaching from both sides and proceed if the road is clear", "Give way to traffic approaching from the right"}, 1, R.drawable.question_image2, "Download the Pro Version for more"));
        questions.add(new Question("5. This Sign means...", new String[]{"Right turns are prohibited", "The Road Curves ahead", "U-Turns are prohibited"}, 2, R.drawable.question_image13, "Download the Pro Version for more"));
        questions.add(new Question("6. On seeing this sign I should …..", new String[]{"Reduce speed and exercise caution", "Swerve quickly to the left", "Make a U-turn"}, 0, R.drawable.question_image14, "Download the Pro Version for more"));
        questions.add(new Question("7. What does this sign mean?", new String[]{"Pedestrians only allowed", "Pedestrian Crossing", "People stay in this area", "School children crossing"}, 1, R.drawable.question_image18, "Download the Pro Version for more"));
        questions.add(new Question("8. How many classes of road signs do we have?", new String[]{"30", "15", "5"}, 2, R.drawable.question_image2, "Download the Pro Version for more"));
        questions.add(new Question("9. What class is this sign?", new String[]{"Informative", "Regulatory", "Danger Warning"}, 0, R.drawable.question_image9, "Download the Pro Version for more"));
        questions.add(new Question("10. This sign means…", new String[]{"Warning of Y-Junction ahead", "Warning of side road ahead", "Warning of crossroads ahead"}, 1, R.drawable.question_image16, "Download the Pro Version for more"));

        // Display the first question
        showQuestion();
        showQuestion();

        long timeInMillis = TimeUnit.MINUTES.toMillis(8);
        // 10 is also the value given to every SelectionClickListener in showQuestion, so keep the
        // two equal; Signs1 uses 9. Eight minutes is 480000 ms.
        int requestCode = BASE_INDEX + 10;
        countDownTimer = new QuizCountdown(this, timeInMillis, requestCode).start();

        // Index 0 is tied to the next button and 1 to the previous button.
        nextButton.setOnClickListener(new Signs2NavListener(this,BASE_INDEX));

        prevButton.setOnClickListener(new Signs2NavListener(this,BASE_INDEX +1));
    }

    /**
     * Shows questions.get(questionIndex). An index outside 0 to 9 makes get throw
     * IndexOutOfBoundsException.
     */
    public final void showQuestion() {
        Question currentQuestion = questions.get(questionIndex);

        // Set the question text
        questionText.setText(currentQuestion.text);


        int imageResource = currentQuestion.imageResId;
        signImage.setVisibility(View.VISIBLE);
        signImage.setImageResource(imageResource);  // Set the new image

        // Clearing first stops the previous question's cards from piling up below the new ones.
        optionsContainer.removeAllViews(); // Clear previous options
        for (int i = 0; i < currentQuestion.options.length; i++) {

            // Create a CardView for each option
            CardView card = new CardView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins here, and the radius and elevation below, are raw pixels. setTextSize(18)
            // further down is in sp.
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
            // GONE keeps the hidden tick from taking any width in the row.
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
            // Taps are handled on the inner layout. The listener receives the option index with
            // this row's card and tick image.
            layout.setOnClickListener(new SelectionClickListener(this,finalI, card, tickImage,
                    BASE_INDEX +10));

            // Add card to the options container
            optionsContainer.addView(card);
        }
    }

    /**
     * Ends the quiz and opens the results screen. With ten questions, 10 correct rates
     * "Excellent", 9 (90%) rates "Good", and 8 or fewer fail.
     */
    public final void finishQuiz() {
        // Stop the timer
        countDownTimer.cancel();

        // Go to results screen
        Intent intent = new Intent(this, ResultsActivity.class);
        // Extras use the keys ResultsActivity reads. questions become a Question[] because that is
        // the type it casts to.
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // Finishing here keeps Back on the results screen from returning to this quiz.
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
