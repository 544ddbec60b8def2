/*
 * Runs a timed 25-question multiple-choice quiz on one screen and hands the outcome to
 * ResultsActivity. onCreate builds the question list, puts one -1 per question into userAnswers,
 * draws the question at currentIndex, starts an eight-minute QuizCountdown, calls loadAd and gives
 * the three buttons Test13NavListener objects. showQuestion redraws the prompt, image and answer
 * cards from currentIndex alone, so anything that moves currentIndex must keep it within 0 to 24
 * and call showQuestion again for the screen to change. The listeners and the countdown each
 * receive this activity as their first argument, and its state sits in public fields. showResults
 * cancels the timer, packs score and answers into an Intent and finishes.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.quiz.Question;
import app.quiz.QuizCountdown;
import app.quiz.SelectionClickListener;
import app.quiz.Test13NavListener;
import app.quiz.TestAdLoadCallback;
import app.quiz.AdsInitListener;

import c1.e_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.fd;

import f.h;

import y0.j_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Test13 extends h {
    /**
     * These views are null until onCreate looks them up in activity_quiz after setContentView.
     */
    public TextView questionText, titleText;
    public ImageView questionImage;
    public LinearLayout answersContainer;
    /**
     * firstButton, secondButton and thirdButton come from the layout's nextButton, skipButton and
     * prevButton ids in that order, and each gets a Test13NavListener with its own index 0, 1 or
     * 2.
     */
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;

    /**
     * INITIAL_VALUE is 0 and starts both counters and both loops here, is the integer argument of
     * the 25th question, and is the length of the array handed to toArray.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * Selects the entry showQuestion draws; with 25 questions its valid range is 0 to 24.
     */
    public int currentIndex = INITIAL_VALUE;
    public int score = INITIAL_VALUE;
    /**
     * questions and userAnswers run in parallel: entry i of userAnswers belongs to question i,
     * which the fill loop in onCreate sets up by giving both lists 25 entries.
     */
    public ArrayList<Question> questions;
    public ArrayList<Integer> userAnswers;
    /**
     * 8 × 60 × 1000 gives 480000 ms; onResume starts each new countdown from whatever this field
     * holds, not from a remaining time kept by the old timer.
     */
    public long timeLimitMillis = TimeUnit.MINUTES.toMillis(8);  // 8 minutes in milliseconds
    public CountDownTimer quizTimer;
    public fd rewardedAd;
    /**
     * INITIAL_VALUE != 0 evaluates to false, so the flag starts cleared and the first loadAd call
     * gets through.
     */
    public boolean adRequested = INITIAL_VALUE != 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);


        // Test14 colors its status bar with brandPrimaryDark instead.
        getWindow().setStatusBarColor(getResources().getColor(R.color.brandPrimary));


        // findViewById can only find these ids after setContentView has inflated the layout, so
        // the lookups must follow it.
        questionText = findViewById(R.id.questionText);
        titleText = findViewById(R.id.titleText);
        questionImage = findViewById(R.id.questionImage);
        answersContainer = findViewById(R.id.answersContainer);
        firstButton = findViewById(R.id.nextButton);
        secondButton = findViewById(R.id.skipButton);
        thirdButton = findViewById(R.id.prevButton);

        // Load questions
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Each entry passes the prompt, three option strings, an integer from 0 to 2, a drawable
        // and an explanation. Questions with no diagram still pass R.drawable.microphone, because
        // showQuestion makes the image visible and sets it for every question.
        questions.add(new Question(
                "1. This sign regulates that ……..",
                new String[]{"Vehicles should give precedence to all cross traffic", "Vehicles should give precedence to all vehicles approaching from the left", "Vehicles should give precedence to all vehicles approaching from the right"},
                0, R.drawable.fx13q1, "Give precedence to all cross traffic."));

        questions.add(new Question(
                "2. What must you do before you change direction?",
                new String[]{"Signal my intention when turning left only", "Signal my intention before acting and see that the road is clear before changing direction", "Signal my intention when turning right only"},
                1, R.drawable.microphone, "First signal, then turn when you verify that it's clear."));

        questions.add(new Question(
                "3. What time should persons driving on the road switch on their headlights?",
                new String[]{"Any convenient time", "Between 5:30pm and 6:30am", "Between 5:30am and 6:30pm"},
                1, R.drawable.microphone, "Between 5:30pm and 6:30am."));

        questions.add(new Question(
                "4. At a rail level crossing with open booms, a driver should …. ",
                new String[]{"Quickly cross the railway", "Stop and Look to the right", "Look both sides and cross"},
                2, R.drawable.microphone, "You must first look both sides before crossing."));

        questions.add(new Question(
                "5. Which car gives right of way?",
                new String[]{"Car B", "Car A", "Car C"},
                1, R.drawable.fx13a, "Car A, because it has a GiveWay sign on its way."));

        questions.add(new Question(
                "6. Law says when driving a vehicle at 6:00am the vehicle must have its light lit:",
                new String[]{"It depends on day light", "NO", "Yes"},
                2, R.drawable.microphone, "Lights must be On Between 5:30pm and 6:30am."));

        questions.add(new Question(
                "7. Which car goes last?",
                new String[]{"Car B", "Car A", "Car C"},
                1, R.drawable.fx13b, "Car A, because B moves first, then C takes advantage."));

        questions.add(new Question(
                "8. A vehicle turning right should …. ",
                new String[]{"Give way to pedestrians standing on the pavement", "Give way to oncoming traffic", "Give way to vehicles behind them"},
                1, R.drawable.microphone, "Never turn right in front of oncoming traffic."));

        questions.add(new Question(
                "9. When a fire engine, ambulance or police vehicle approaches sounding its special warning device …. ",
                new String[]{"Move as fast as possible", "Move out of its course and stop", "Move slowly on the left side"},
                1, R.drawable.microphone, "Move out of its course and stop."));

        questions.add(new Question(
                "10. Which car goes last?",
                new String[]{"Car B", "Car A", "Car C"},
                1, R.drawable.fx13c, "Car A gives way to B which is on its right."));

        questions.add(new Question(
                "11. In a traffic circle I shall indicate …. ",
                new String[]{"When going in", "When going out", "When making a U-turn"},
                1, R.drawable.microphone, "Indicate when going out."));

        questions.add(new Question(
                "12. All vehicles shall have …. ",
                new String[]{"Either red or white reflectors in front", "Red Reflectors in Front", "White reflectors in front"},
                2, R.drawable.microphone, "Vehicles have White reflectors in front and Red at the back."));

        questions.add(new Question(
                "13. Which car goes last?",
                new String[]{"Car B", "Car A", "Car C"},
                0, R.drawable.fx13d, "B must give way to cars already circulating."));

        questions.add(new Question(
                "14. When travelling at 60km/hr behind another vehicle which you do not intend to overtake, you leave a gap of …?",
                new String[]{"5 Cars", "3 Cars", "4 Cars"},
                2, R.drawable.microphone, "Always leave one vehicle length for every 15km/hr of speed."));

        questions.add(new Question(
                "15. Before reversing a vehicle from a parking place I must?",
                new String[]{"Adjust the rear view mirror", "Hoot to alert other drivers", "Check underneath the car"},
                2, R.drawable.microphone, "Always check underneath your car before driving off."));

        questions.add(new Question(
                "16. What is the legal maximum speed on a Zimbabwe highway?",
                new String[]{"120km/hr on all roads", "120km/hr for light vehicles and 80km/hr for heavy vehicles", "Between 80 and 120km/hr on all roads"},
                1, R.drawable.microphone, "120km/hr for light vehicles and 80km/hr for heavy vehicles."));

        questions.add(new Question(
                "17. When I intend to stop on the road I must … ",
                new String[]{"Flash my hazard lights", "Slow down and stop", "Slow down, check the rear view mirror and stop"},
                2, R.drawable.microphone, "Slow down, check the rear view mirror and stop."));

        questions.add(new Question(
                "18. When you are driving and feel sleepy what must you do?",
                new String[]{"Maintain a high speed and arrive fast", "Maintain a low speed", "Move off the road and rest"},
                2, R.drawable.microphone, "Move off the road and rest."));

        questions.add(new Question(
                "19. When in a straight ahead lane at an intersection, I am not allowed to … ",
                new String[]{"Turn at all", "Turn without checking blind spots", "Turn without indicating"},
                0, R.drawable.microphone, "In a straight ahead lane, do not turn."));

        questions.add(new Question(
                "20. When I see this sign, I am not allowed to …. ",
                new String[]{"Dip my lights on oncoming vehicles", "Slow down and check the road ahead", "Overtake slow moving vehicles"},
                2, R.drawable.fx13e, "Never overtake vehicles at a narrow bridge."));

        questions.add(new Question(
                "21. A speed restriction sign means ….. ",
                new String[]{"Do not exceed the stated speed", "Drive below the stated speed", "Watch out for the police"},
                0, R.drawable.microphone, "Drive only up to the stated speed and below."));

        questions.add(new Question(
                "22. This sign is for ……",
                new String[]{"Weight Restriction", "Width Restriction", "Height Restriction"},
                1, R.drawable.fx13f, "Width Restriction."));

        questions.add(new Question(
                "23. At a pedestrian crossing every driver must …",
                new String[]{"Hoot when it is his turn to go", "Wait patiently and proceed when appropriate", "Wave the pedestrians through"},
                1, R.drawable.microphone, "Wait for pedestrians to cross and then proceed."));

        questions.add(new Question(
                "24. When stopping a motor vehicle on a road except in traffic control, where will you stop?",
                new String[]{"On the extreme left of the road or in an authorized parking place", "On the extreme right of the road", "Stop in the middle if it is safe to do so"},
                0, R.drawable.microphone, "On the extreme left authorized parking place."));

        // INITIAL_VALUE is 0, so this entry passes 0, as question 1 does.
        questions.add(new Question(
                "25. This sign regulates that …. ",
                new String[]{"Cyclists should stop and give way to cross traffic", "Stop and give way to cyclists from the right", "Vehicles should give right of way to cyclists"},
                INITIAL_VALUE, R.drawable.fx13g, "Cyclists should stop."));


        // Adds one -1 per question, 25 in all, so userAnswers.get(i) exists for every valid
        // currentIndex; -1 matches none of the option positions 0 to 2.
        for (int i = INITIAL_VALUE; i < questions.size(); i++) {
            userAnswers.add(-1);
        }

        // The first question can only be drawn after the list is filled, since showQuestion calls
        // questions.get(currentIndex), which throws on an empty list.
        showQuestion();
        // Android calls onResume right after onCreate, and onResume cancels this timer and starts
        // another, so the one started here is replaced at once. The same 20 also goes to
        // SelectionClickListener in showQuestion.
        quizTimer = new QuizCountdown(this, timeLimitMillis, 20).start();

        MobileAds.a(this, new AdsInitListener(6));
        // loadAd sets adRequested before it builds a request, so this call is the only request an
        // instance makes.
        loadAd();


// Handle Buttons
        firstButton.setOnClickListener(new Test13NavListener(this, 0));
        secondButton.setOnClickListener(new Test13NavListener(this, 1));
        thirdButton.setOnClickListener(new Test13NavListener(this, 2));
    }



    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with onResume: the countdown stops while the screen is hidden and a new one starts
        // when it returns, so time spent away does not run the clock down.
        if (quizTimer != null) {
            quizTimer.cancel();  // Cancel timer if paused
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When timeLimitMillis is 0 or less no countdown starts, and one cancelled in onPause
        // stays cancelled.
        if (timeLimitMillis > 0) {
            if (quizTimer != null) {
                quizTimer.cancel();  // Replace any running timer
            }
            quizTimer = new QuizCountdown(this, timeLimitMillis, 20).start();
        }
    }

    /**
     * Rebuilds the whole question view from questions.get(currentIndex): the prompt text, the
     * image and one tappable card per option. It throws IndexOutOfBoundsException when
     * currentIndex is outside 0 to 24, so callers must keep it in range first. Every card and tick
     * view is created fresh, so this method carries over no card color or visible tick from an
     * earlier visit to the same question.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);
        questionText.setText(question.text);

        // Load question image
        int imageResId = question.imageResId;
        questionImage.setVisibility(View.VISIBLE);
        // setImageResource takes the drawable id stored in the Question, so each question shows
        // its own image.
        questionImage.setImageResource(imageResId);


        // Clearing first keeps the previous question's cards from stacking under the new ones.
        answersContainer.removeAllViews();


        for (int i = INITIAL_VALUE; i < question.options.length; i++) {
            // Each listener receives its own index, 0 to 2, matching its position in
            // question.options.
            final int answerIndex = i;
            // Create a CardView for the answer
            CardView cardView = new CardView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 16 above and below each card, none at the sides.
            layoutParams.setMargins(0, 16, 0, 16);
            cardView.setLayoutParams(layoutParams);
            cardView.setRadius(12);
            cardView.setCardElevation(6);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.transparent_white));  // Default color

            // Layout for the answer
            LinearLayout answerLayout = new LinearLayout(this);
            answerLayout.setOrientation(LinearLayout.HORIZONTAL);
            answerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));



            // TextView for answer text
            TextView answerTextView = new TextView(this);
            answerTextView.setText(question.options[answerIndex]);
            answerTextView.setPadding(16, 8, 16, 8);
            answerTextView.setTextSize(18);
            answerTextView.setTextColor(getResources().getColor(android.R.color.black));
            answerTextView.setGravity(View.TEXT_ALIGNMENT_CENTER);
            answerTextView.setMaxLines(3);  // Allows up to 3 lines
            answerTextView.setEllipsize(null);  // Prevents truncation
            // A width of 0 with weight 1.0 gives the text all the row width the tick does not use,
            // which puts the tick at the card's right edge.
            answerTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));  // Take up remaining space


            // ImageView for the selection tick
            ImageView radioImageView = new ImageView(this);

            radioImageView.setImageResource(R.drawable.ic_tick__);
            // The tick starts GONE and takes no space in the row; SelectionClickListener receives
            // it together with its card.
            radioImageView.setVisibility(View.GONE);
            radioImageView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            // Add views to the answer layout
            answerLayout.addView(answerTextView);
            answerLayout.addView(radioImageView);

            // Add the answer layout to the card view
            cardView.addView(answerLayout);

            // Set an onClick listener for the answer layout


            answerLayout.setOnClickListener(new SelectionClickListener(Test13.this, answerIndex, cardView, radioImageView, 20));
            // Cards are added in option order, so the card at position i in answersContainer shows
            // question.options[i].
            answersContainer.addView(cardView);


        }


    }


    /**
     * Requests at most one ad per activity instance: the flag is set before the request is built,
     * so any later call returns before it builds another.
     */
    public final void loadAd() {
        if (adRequested) return;
        adRequested = true;

        j_2 adRequest = new j_2();
        fd.a(this, "ca-app-pub-0000000000000000/0000000000",
                new e_2(adRequest),
                new TestAdLoadCallback(Test13.this, 1));
    }

    /**
     * Cancels the timer first so it cannot fire after the results screen opens. Score, the total
     * of 25, the userAnswers list and the questions as an array go along as extras, and finish()
     * takes the quiz off the back stack so Back from the results does not return here.
     */
    public final void showResults() {
        quizTimer.cancel();  // Stop the timer

        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // An empty Question[0] lets toArray allocate a correctly sized array, here of 25 elements.
        intent.putExtra("questions", questions.toArray(new Question[INITIAL_VALUE]));  // Pass questions
        startActivity(intent);
        finish();  // Close the quiz activity
    }


}
