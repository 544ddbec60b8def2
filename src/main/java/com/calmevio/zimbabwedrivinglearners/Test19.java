/*
 * Runs a timed multiple-choice quiz of 25 questions on one screen and hands the outcome to
 * ResultsActivity. onCreate builds the question list and a matching userAnswers list, draws the
 * first question through showQuestion, starts a QuizCountdown and calls loadAd, then wires three
 * buttons to Test19NavListener objects. showQuestion rebuilds the option cards from currentIndex
 * on every call, and submitQuiz stops the countdown, packs score, userAnswers and the questions
 * into an Intent and closes the screen. currentIndex, score, userAnswers and the timer are public
 * fields, and each listener and the countdown is handed this instance.
 */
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
import com.google.android.gms.internal.ads.fd;

import f.h;

import app.quiz.TestAdLoadCallback;
import app.quiz.Test19NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.AdsInitListener;
import app.quiz.Question;

import y0.j_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * State lives in public fields rather than private ones, so the helper objects built with this
 * instance can reach it directly.
 */
public class Test19 extends h {

    public static final int DEFAULT_VALUE = 0;
    public TextView questionText;
    public LinearLayout answersContainer;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public ImageView questionImage;
    /**
     * Index into questions of the question showQuestion draws; it must stay within 0 to
     * questions.size() - 1 (0–24 here), or questions.get throws IndexOutOfBoundsException.
     */
    public int currentIndex = 0;
    public TextView titleText;
    /**
     * Sent unchanged as the "score" extra in submitQuiz; this class only reads it and never adds
     * to it itself.
     */
    public int score = 0;

    public ArrayList<Question> questions; // List to hold questions
    /**
     * Filled in onCreate with one -1 per question, so position i pairs with questions.get(i) and
     * the list's size equals the question count (25).
     */
    public ArrayList<Integer> userAnswers; // List to hold user answers
    public CountDownTimer countDownTimer; // Timer for quiz
    /**
     * Eight minutes, that is 480,000 ms; each QuizCountdown built in this class starts from this
     * value, and onResume starts one only while it is above zero.
     */
    public long timeLimitMillis = TimeUnit.MINUTES.toMillis(8);
    public fd rewardedAd;
    /**
     * Guards loadAd against overlapping requests.
     */
    public boolean adRequested = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test19);
        getWindow().setStatusBarColor(getResources().getColor(R.color.MV_lavender));
        // These lookups run after setContentView because before it the layout is not inflated and
        // each would return null; showQuestion depends on the fields they set.
        questionText = findViewById(R.id.questionText);
        titleText = findViewById(R.id.titleText);
        questionImage = findViewById(R.id.questionImage);
        answersContainer = findViewById(R.id.answersContainer);
        firstButton = findViewById(R.id.firstButton);
        secondButton = findViewById(R.id.secondButton);
        thirdButton = findViewById(R.id.thirdButton);

        // questions
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Each entry passes the prompt, its options, an int that lies within the options' index
        // range, an image resource and a closing string; question 5 has four options and the rest
        // three, so the number of cards showQuestion builds follows options.length.
        questions.add(new Question("1. At what distance do u put a reflective triangle?", new String[]{"10M", "30-50M", "15-23M"}, 1, R.drawable.question30, "Should be put at least 30M and at most 50M."));

        questions.add(new Question("2. On seeing this sign I should …..", new String[]{"Reduce speed and exercise caution", "Swerve quickly to the left", "Make a U-turn"}, 0, R.drawable.verysteep, "Slippery road sign calls for exercising caution."));

        questions.add(new Question("3. An 18-year-old may drive a public service vehicle?", new String[]{"False", "True", "Only with an instructor"}, 0, R.drawable.question30, "Public Service vehicles can be driven by 25 year-olds and above."));

        questions.add(new Question("4. An ambulance has the right of way …..", new String[]{"When approaching robots", "When in urban areas", "When sounding its siren"}, 2, R.drawable.question30, "Sounding its siren."));

        questions.add(new Question("5. What does this sign mean?", new String[]{"Pedestrians only allowed", "Pedestrian Crossing", "People stay in this area", "School children crossing"}, 1, R.drawable.pedestriancrossing, "Pedestrians crossing place."));

        questions.add(new Question("6. How many classes of road signs do we have?", new String[]{"30", "15", "5"}, 2, R.drawable.question30, "5 Classes."));

        questions.add(new Question("7. How far from a corner are you forbidden to park?", new String[]{"Less than 10M", "Less than 1M", "Less than 7.5M"}, 2, R.drawable.question30, "Drivers should not park less than 7.5M from the corner."));

        questions.add(new Question("8. A Defensive Driving Certificate is valid for ……", new String[]{"12 Months", "48 Months", "36 Months"}, 1, R.drawable.question30, "4 Years."));

        questions.add(new Question("9. What class is this sign?", new String[]{"Informative", "Regulatory", "Danger Warning"}, 0, R.drawable.blueroadsign, "Informative."));

        questions.add(new Question("10. If you are to be tested in driving a tractor, you go…", new String[]{"With instructor", "Alone", "With two other learners"}, 1, R.drawable.question30, "Alone."));

        questions.add(new Question("11. Before reversing a vehicle from a parking place I must?", new String[]{"Adjust the rear view mirror", "Ensure that the hand-brake is firmly on", "Check underneath the car"}, 2, R.drawable.question30, "Always first check underneath the car before reversing."));

        questions.add(new Question("12. Which car must give the right of way?", new String[]{"Car A", "Car B", "None"}, 0, R.drawable.twocarsdifferentroads, "Car A must give right of way to the car approaching from the right."));

        questions.add(new Question("13. A Red Robot in Conjunction with a Green arrow pointing upwards means...", new String[]{"The Robot is not working", "You may proceed Straight ahead", "You may turn Right"}, 1, R.drawable.question30, "Proceed Straight Ahead."));

        questions.add(new Question("14. An 18-year-old may drive a public vehicle?", new String[]{"True", "False", "It depends on what they want"}, 1, R.drawable.question30, "Public Service vehicles can be driven by 25 year-olds and above.."));

        questions.add(new Question("15. When the vehicle ahead of you has its hazard lights on, what do you do?", new String[]{"Hoot for them to move fast", "Slow down and exercise caution", "Do Nothing"}, 1, R.drawable.question30, "Slow down and exercise caution."));

        questions.add(new Question("16. Whilst overtaking traffic turning to the right, a motorist may…", new String[]{"Straddle the continuous white line", "Straddle the broken white line", "Straddle the broken yellow line"}, 2, R.drawable.question30, "Straddle the broken yellow line."));

        questions.add(new Question("17. Which car has the right of way?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.twocarssameroad, "Car B. Refer to Key Points Section."));

        questions.add(new Question("18. Before driving a motor vehicle on a public road, it must have the following documents…", new String[]{"A registration book and Insurance", "A Registration Book, Insurance and Vehicle License", "Insurance and Vehicle license"}, 1, R.drawable.question30, "A Registration Book, Insurance and Vehicle License."));

        questions.add(new Question("19. Which lane of the road should we keep when driving at a low speed?", new String[]{"Centre Lane", "Right Lane", "Left Lane"}, 2, R.drawable.question30, "Keep Well Left."));

        questions.add(new Question("20. What class of vehicle is a motorcycle?", new String[]{"Class One", "Class Three", "Class 5"}, 1, R.drawable.question30, "Class Three (3)."));

        questions.add(new Question("21. Which car moves last?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.threecars, "Car B. Refer to Key Points Section.."));

        questions.add(new Question("22. Which car has the right of way?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.twocarsdifferentroads, "Car B. Refer to Key Points Section.."));

        questions.add(new Question("23. When driving, what documents are you supposed to have?", new String[]{"Vehicle License, Insurance and Driver’s License", "A Registration Book, Insurance and Vehicle License", "Insurance and Vehicle license"}, 0, R.drawable.question30, "Vehicle License, Insurance and Driver’s License."));

        questions.add(new Question("24. In the event of a head-on collision, how can you prevent yourself from injuries?", new String[]{"Wear seatbelt", "Use airbags", "Pray"}, 1, R.drawable.question30, "Use of Airbags."));

        questions.add(new Question("25. When driving, how often should you check your mirrors?", new String[]{"Every 5 Seconds", "Every 10 Seconds", "Every 8 Seconds"}, 1, R.drawable.question30, "Every 10 Seconds."));

        // Runs after all 25 questions are added, so the loop bound sees the final size and
        // userAnswers gets exactly 25 entries.
        for (int i = 0; i < questions.size(); i++) {
            userAnswers.add(-1);
        }
        // The first question is drawn while currentIndex is still 0, before the countdown starts
        // and before any button has a listener.
        showQuestion();
        // The countdown gets this instance, the full time limit and the number 26, the same number
        // each SelectionClickListener built in showQuestion receives.
        countDownTimer = new QuizCountdown(this, timeLimitMillis, 26).start();
        MobileAds.a(this, new AdsInitListener(9));

        // adRequested is still false on this first call, so loadAd gets past its early return.
        loadAd();

        // Each button gets its own Test19NavListener holding this instance and a distinct index, 0
        // to 2, which is the only thing that tells the three listeners apart.
        firstButton.setOnClickListener(new Test19NavListener(this, 0));
        secondButton.setOnClickListener(new Test19NavListener(this, 1));
        thirdButton.setOnClickListener(new Test19NavListener(this, 2));

    }
    @Override
    public final void onPause() {
        // The countdown is cancelled while the screen is not in the foreground; onResume does not
        // restart this object but replaces it with a new one.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the countdown started there is cancelled and
        // replaced at once. The replacement starts from timeLimitMillis, which this class sets
        // only at its declaration, so unless other code lowers it each resume begins a fresh eight
        // minutes.
        if (timeLimitMillis > 0) {
            if (countDownTimer != null) countDownTimer.cancel();  // Replace any running timer
            countDownTimer = new QuizCountdown(this, timeLimitMillis, 26).start();
        }
    }
    public final void showQuestion() {
        // Redraws the whole question from currentIndex, so a caller changes currentIndex first and
        // then calls this; an index outside 0–24 throws here before any view changes.
        Question currentQuestion = questions.get(currentIndex);
        questionText.setText(currentQuestion.text);

        int resId = currentQuestion.imageResId;

        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(resId);
        // Each call appends one new card per option, so the previous question's cards must be
        // removed first or they would pile up below the new ones.
        answersContainer.removeAllViews();


        for (int i = 0; i < currentQuestion.options.length; i++) {
            // A final copy of i for this iteration; the listener built below holds this value, so
            // each card's handler carries its own position in options.
            final int answerIndex = i;


            androidx.cardview.widget.CardView card = new CardView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Margins, radius and elevation are raw pixel values, not scaled by screen density,
            // while the text size 18 below is in sp; the 16 px top and bottom margins leave 32 px
            // between neighbouring cards.
            params.setMargins(0, 16, 0, 16);
            card.setLayoutParams(params);

            card.setRadius(12);
            card.setCardElevation(6);
            card.setCardBackgroundColor(getResources().getColor(R.color.white));

            LinearLayout optionRow = new LinearLayout(this);
            optionRow.setOrientation(LinearLayout.HORIZONTAL);
            optionRow.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            TextView choiceText = new TextView(this);
            choiceText.setText(currentQuestion.options[i]);
            choiceText.setPadding(16, 8, 16, 8);
            choiceText.setTextSize(18);
            choiceText.setTextColor(getResources().getColor(android.R.color.black));
            choiceText.setGravity(4);
            // Long options wrap up to three lines; with ellipsize null, text past the third line
            // is cut off without an ellipsis.
            choiceText.setMaxLines(3);
            choiceText.setEllipsize(null);

            // Width 0 with weight 1 makes the text take all the row width the icon leaves, which
            // keeps the icon at the row's right end.
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1
            );
            choiceText.setLayoutParams(tvParams);

            // Result Icon
            ImageView resultIcon = new ImageView(this);
            // Every option gets the same check drawable, hidden with GONE so it takes no space
            // until something makes it visible.
            resultIcon.setImageResource(R.drawable.ic_check_round);
            resultIcon.setVisibility(View.GONE);
            resultIcon.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            optionRow.addView(choiceText);
            optionRow.addView(resultIcon);

            card.addView(optionRow);

            // The handler sits on optionRow rather than on the card and holds direct references to
            // this option's card and icon, so it needs no search of answersContainer; 26 matches
            // the number given to the countdown.
            optionRow.setOnClickListener(new SelectionClickListener(this, answerIndex, card, resultIcon, 26));

            answersContainer.addView(card);
        }
    }

    public final void loadAd() {
        if (adRequested) return; // Stop if already trying to load
        // The flag is set before the request is made, so any later call returns early; this class
        // never sets it back to false.
        adRequested = true;

        j_2 adRequestBuilder = new j_2();

        fd.a(this, "ca-app-pub-0000000000000000/0000000000", new e_2(adRequestBuilder), new TestAdLoadCallback(this, 3));
    }

    public final void submitQuiz() {
        // countDownTimer is always assigned in onCreate, so it is non-null here; cancelling it
        // first keeps the countdown from running on after the results screen opens.
        countDownTimer.cancel();
        Intent intent = new Intent(Test19.this, ResultsActivity.class);
        // score goes as an int and totalQuestions as questions.size(), 25 here; userAnswers is an
        // ArrayList, so it is stored through the Serializable overload of putExtra.
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // Sent as one Serializable array, so Question must be serializable or writing the Intent
        // fails.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);

        // finish removes this screen, so Back from the results screen does not return to the quiz.
        finish();
    }
}
