/*
 * Runs a second timed 25-question quiz with its own question set, showing one question at a time
 * from currentIndex and reporting to ResultsActivity. onCreate fills questions, draws the first
 * one, starts an eight-minute QuizCountdown and gives the two buttons Test14NavListener objects
 * with indexes 0 and 1. showQuestion rebuilds the prompt, image and answer cards on each call, and
 * showResults cancels the timer, packs the quiz state into an Intent and finishes. The listeners
 * and the countdown each receive this activity, whose state sits in public fields.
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

import f.h;

import app.quiz.Question;
import app.quiz.QuizCountdown;
import app.quiz.SelectionClickListener;
import app.quiz.Test14NavListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Second timed 25-question test, built like Test13 but with two buttons and no ad loading. It has
 * no pause handling, so the countdown keeps running while the activity is in the background; it
 * stops when the screen is destroyed.
 */
public class Test14 extends h {
    /**
     * Looked up from activity_quiz2 in onCreate; only the nextButton and skipButton ids are used,
     * as firstButton and secondButton.
     */
    public TextView questionText, titleText;
    public ImageView questionImage;
    public LinearLayout answersContainer;
    public Button firstButton;
    public Button secondButton;

    /**
     * INITIAL_VALUE is 0; it starts both counters and the option loop in showQuestion, and it is
     * the length of the array handed to toArray.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * Must stay within 0 to 24, the positions of the 25 entries in questions, or showQuestion
     * throws.
     */
    public int currentIndex = INITIAL_VALUE;
    public int score = INITIAL_VALUE;
    /**
     * userAnswers is created empty in onCreate and handed to ResultsActivity in showResults.
     */
    public ArrayList<Question> questions;
    public ArrayList<Integer> userAnswers;
    /**
     * Set once in onCreate so that showResults and onDestroy can cancel it; this class has no
     * onResume, so it is never replaced.
     */
    public CountDownTimer quizTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz2);

        // brandPrimaryDark colors the status bar here, where Test13 uses brandPrimary.
        getWindow().setStatusBarColor(getResources().getColor(R.color.brandPrimaryDark));
        getWindow().setStatusBarColor(getResources().getColor(R.color.brandPrimaryDark));

        // Initialize UI elements
        questionText = findViewById(R.id.questionText);
        titleText = findViewById(R.id.titleText);
        questionImage = findViewById(R.id.questionImage);
        answersContainer = findViewById(R.id.answersContainer);
        firstButton = findViewById(R.id.nextButton);
        secondButton = findViewById(R.id.skipButton);

        // Load questions
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Each entry passes the prompt, three options, an integer from 0 to 2, a drawable and an
        // explanation. Questions with no diagram still pass R.drawable.microphone, because
        // showQuestion makes the image visible for every question.
        questions.add(new Question(
                "1. In an urban area, which car has the right of way?",
                new String[]{"Car A", "Car B", "The one which enters the intersection first"},
                1, R.drawable.fx14a, "Car B."));

        questions.add(new Question(
                "2. Passengers disembarking from a bus should…",
                new String[]{"Cross from whichever side is safe", "Cross the road from rear or front of the bus", "Wait until the bus takes off and then cross the road"},
                2, R.drawable.microphone, "Wait until the bus takes off."));


        questions.add(new Question(
                "3. This sign warns of ……",
                new String[]{"Cross road ahead", "Give way sign or stop sign ahead", "Rail and level crossing ahead"},
                1, R.drawable.fx14b, "Give way sign or stop sign ahead."));


        questions.add(new Question(
                "4. This sign is a…",
                new String[]{"Danger warning sign", "Traffic Lights Sign", "A regulatory sign"},
                2, R.drawable.fx14c, "A regulatory sign"));

        questions.add(new Question(
                "5. The insignia for a detour ahead sign is inside a …. ",
                new String[]{"A Rectangle", "A Triangle", "A Circle"},
                1, R.drawable.microphone, "Triangle because it's danger warning."));

        questions.add(new Question(
                "6. When approaching this sign I would…",
                new String[]{"Be expected to check my vehicle", "Expect to see road works ahead", "Slow down and expect to be stopped"},
                2, R.drawable.fx14d, "Slow down and expect to be stopped."));

        questions.add(new Question(
                "7. This sign warns of …. ",
                new String[]{"Presence of children ahead", "Presence of friends ahead", "Presence of people crossing ahead"},
                0, R.drawable.fx14e, "Children crossing Ahead."));

        questions.add(new Question(
                "8. A vehicle should be fitted with efficient reflectors of what color?",
                new String[]{"Amber at the front and red at the back", "White at the front and amber at the back", "White at the front and red at the back"},
                2, R.drawable.microphone, "White at the front and red at the back."));


        questions.add(new Question(
                "9. This sign warns of ……. ",
                new String[]{"All kinds of animals crossing", "Presence of wild animals crossing", "Stray domestic animals crossing"},
                1, R.drawable.fx14f, "Wild Animals."));


        questions.add(new Question(
                "10. Who is required to wear a crash helmet?",
                new String[]{"Cyclists only", "Motor cyclists only", "Both of the above"},
                2, R.drawable.microphone, "Both cyclists and motor cyclists."));


        questions.add(new Question(
                "11. When parked on such an incline …",
                new String[]{"Engage high gear and turn steering wheel towards the curb", "Engage low gear, apply handbrake", "Engage reverse, apply handbrake"},
                2, R.drawable.fx14g, "Engage reverse, apply handbrake."));

        // Reuses drawable fx13q1, the same image as Test13's first question.
        questions.add(new Question(
                "12. At this sign I should …",
                new String[]{"Slow down and give way to cross traffic", "Slow down and proceed if there is no traffic", "Stop and proceed when the road is clear on both sides"},
                1, R.drawable.fx13q1, "Slow down and proceed if there is no traffic."));

        questions.add(new Question(
                "13. A driving school vehicle must have the following documents …..",
                new String[]{"L-Plates and driving instruct certificate", "Certificate of fitness and comprehensive vehicle insurance", "Dual brakes and vehicle license"},
                1, R.drawable.microphone, "Certificate of fitness and comprehensive vehicle insurance."));

        questions.add(new Question(
                "14. At what age are cyclists not allowed to carry any passenger?",
                new String[]{"50 Years", "Over 18 Years", "Under 16 Years"},
                2, R.drawable.microphone, "Under 16 Years."));

        questions.add(new Question(
                "15. This sign regulates that …. ",
                new String[]{"Give right of way to motor cyclist", "Motor cycles without a pillion seat prohibited", "Motor cyclists prohibited"},
                2, R.drawable.fx14i, "Motor cyclists prohibited."));

        questions.add(new Question(
                "16. Which is a possible sequence of a robot?",
                new String[]{"Amber, Green, Red, Filter arrow", "Green, Red, Filter arrow", "Red, Filter arrow, Green, Amber"},
                2, R.drawable.microphone, "Red, Filter arrow, Green, Amber."));

        questions.add(new Question(
                "17. Which car goes first?",
                new String[]{"Car A", "Car B", "Car C"},
                1, R.drawable.fx14j, "Car B."));

        questions.add(new Question(
                "18. This sign warns of …",
                new String[]{"A grid ahead", "Physical barrier ahead", "Rail level crossing ahead"},
                1, R.drawable.fx14k, "Physical barrier ahead."));

        questions.add(new Question(
                "19. When approaching a flooded bridge, what do you do?",
                new String[]{"Do not attempt to cross", "Engage low gear and proceed slowly", "You can cross when driving a heavy vehicle"},
                0, R.drawable.microphone, "Do not attempt to cross."));


        questions.add(new Question(
                "20. What is the meaning of this sign?",
                new String[]{"Soccer match", "Stadium ahead", "Warning presence of athletes"},
                1, R.drawable.fx14l, "Stadium ahead."));

        questions.add(new Question(
                "21. Which car moves second at this intersection?",
                new String[]{"Car A", "Car B", "Car C"},
                2, R.drawable.fx14m, "Car C."));

        questions.add(new Question(
                "22. This sign indicates….",
                new String[]{"Dip or ridge ahead", "Hump ahead", "Mountains ahead"},
                0, R.drawable.fx14n, "Dip or ridge ahead."));

        questions.add(new Question(
                "23. A yellow line on the left hand side of the road indicates …",
                new String[]{"It may be straddled to overtake cyclists", "It may be straddled to overtake traffic which is turning right", "It may not be straddled"},
                2, R.drawable.microphone, "It may not be straddled."));


        questions.add(new Question(
                "24. Which car goes last?",
                new String[]{"Car A", "Car B", "Car C"},
                0, R.drawable.fx14o, "Car A.Because of the GiveWay sign"));

        questions.add(new Question(
                "25. Cyclists should ride……",
                new String[]{"As many as possible abreast", "In a single file", "Two abreast"},
                1, R.drawable.microphone, "In a single file."));


            // Drawn only after all 25 entries are added, since questions.get(currentIndex) throws
            // on an empty list.
            showQuestion();
            // TimeUnit.MINUTES.toMillis(8) gives 480000 ms, passed directly rather than through a
            // field. The 21 matches the value given to SelectionClickListener in showQuestion, as
            // Test13 pairs 20 with 20.
            quizTimer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), 21).start();

            // Both buttons get the same listener class, with 0 for nextButton and 1 for
            // skipButton.
            firstButton.setOnClickListener(new Test14NavListener(this, 0));
            secondButton.setOnClickListener(new Test14NavListener(this, 1));

    }


    /**
     * Clears answersContainer and builds one card per option of questions.get(currentIndex), with
     * a hidden tick image beside the text. It follows the same steps as Test13's showQuestion,
     * apart from the text width, and throws when currentIndex is outside 0 to 24.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);
        questionText.setText(question.text);

        int imageResId = question.imageResId;
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(imageResId);

        // Removing the old cards stops them stacking below the new question's cards.
        answersContainer.removeAllViews();

        for (int i = INITIAL_VALUE; i < question.options.length; i++) {
            // answerIndex indexes question.options and is passed to SelectionClickListener, so
            // each card's listener holds its own position, 0 to 2 here.
            final int answerIndex = i;

            CardView cardView = new CardView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 16 above and below each card.
            layoutParams.setMargins(0, 16, 0, 16);
            cardView.setLayoutParams(layoutParams);
            cardView.setRadius(12);
            cardView.setCardElevation(6);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.transparent_white));

            LinearLayout answerLayout = new LinearLayout(this);
            answerLayout.setOrientation(LinearLayout.HORIZONTAL);
            answerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView answerTextView = new TextView(this);
            answerTextView.setText(question.options[answerIndex]);
            answerTextView.setPadding(16, 8, 16, 8);
            answerTextView.setTextSize(18);
            answerTextView.setTextColor(getResources().getColor(android.R.color.black));
            answerTextView.setGravity(View.TEXT_ALIGNMENT_CENTER);
            answerTextView.setMaxLines(3);
            answerTextView.setEllipsize(null);
            // The text is WRAP_CONTENT wide with no weight, so the tick follows right after the
            // text rather than sitting at the card's far edge as in Test13.
            answerTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            ImageView radioImageView = new ImageView(this);

            radioImageView.setImageResource(R.drawable.ic_tick__);
            // The tick starts GONE and takes no space in the row; SelectionClickListener receives
            // it along with the card.
            radioImageView.setVisibility(View.GONE);
            radioImageView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            answerLayout.addView(answerTextView);
            answerLayout.addView(radioImageView);

            cardView.addView(answerLayout);

            answerLayout.setOnClickListener(new SelectionClickListener(Test14.this, answerIndex, cardView, radioImageView, 21));
            // Added in option order, so card i shows question.options[i].
            answersContainer.addView(cardView);


        }


    }

    /**
     * Cancels the countdown, then sends score, the total of 25, userAnswers and the questions as
     * an array to ResultsActivity. finish() removes the quiz so Back from the results does not
     * reopen it, and onDestroy then calls cancel again on the same timer.
     */
    public final void showResults() {
        quizTimer.cancel();

        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // An empty Question[0] lets toArray allocate a 25-element array.
        intent.putExtra("questions", questions.toArray(new Question[INITIAL_VALUE]));
        startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        quizTimer.cancel();
    }
}
