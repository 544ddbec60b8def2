/*
 * Runs a timed, twenty-five-question multiple-choice driving quiz on one screen, with a limit of
 * eight minutes. onCreate fills the question list, seeds userAnswers with -1 for each question,
 * draws question currentIndex through showQuestion, starts a TestCountdownTimer, and wires up
 * three navigation buttons and a single ad request. The public fields are the shared state: every
 * listener object built here receives this activity, and showQuestion rebuilds the answer cards
 * from questions and currentIndex each time it is called. onPause and onResume stop and restart
 * the countdown, and finishQuiz cancels it, passes score, answers and questions to ResultsActivity
 * and closes this screen.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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
import app.quiz.OptionClickListener;
import app.quiz.TestCountdownTimer;
import app.quiz.Test7NavListener;
import app.quiz.AdsInitListener;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import y0.j_2;

/**
 * One instance holds one run of the quiz. Nothing is read back from savedInstanceState, so a
 * recreation builds a fresh list, resets currentIndex and score to 0 and starts a new countdown.
 */
public class Test7 extends h {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Filled in onCreate in display order, and the entry at currentIndex is the one on screen.
     * Like the other fields it is public, so objects in the app.quiz package that are handed this
     * activity can reach it.
     */
    public ArrayList<Question> questions;
    /**
     * currentIndex must stay within 0 to questions.size() - 1, which is 0 to 24 here. showQuestion
     * calls questions.get(currentIndex) with no check and throws IndexOutOfBoundsException outside
     * that range. finishQuiz sends score unchanged as the "score" extra.
     */
    public int currentIndex = 0, score = 0;
    

    public TextView questionText, titleText;

    public Button buttonOne, buttonTwo, buttonThree;
    /**
     * Parent of the answer cards. showQuestion empties it before adding one CardView per option,
     * so it never holds cards from two questions at once.
     */
    public LinearLayout answersContainer;
    public ImageView signImage;
    /**
     * Holds one entry per question, aligned by position with questions, and each entry stays -1
     * until it is answered. Once onCreate has seeded it, its length equals questions.size().
     */
    public ArrayList<Integer> userAnswers;
    /**
     * Replaced rather than reused: onResume cancels the current countdown and assigns a new
     * TestCountdownTimer, so the field only ever points at the newest one.
     */
    public CountDownTimer timer;
    /**
     * Length given to every new TestCountdownTimer: TimeUnit.MINUTES.toMillis(8) = 8 × 60 × 1000 =
     * 480000 ms. onResume starts a countdown only while this value is above 0.
     */
    public long timeLimitMillis =  TimeUnit.MINUTES.toMillis(8);

    public fd rewardedAd;
    /**
     * Guard for loadAd. It is set to true before the request is issued, and nothing in this class
     * clears it.
     */
    public boolean adRequested = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate to run before the layout is set and views are
        // looked up.
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in R.layout.activity_test7. findViewById returns
        // null for a missing id, and the first use of that field then throws NullPointerException.
        setContentView(R.layout.activity_test7);

        // Colours the status bar of this activity's window from R.color.status_bar_test.
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_test));

        questionText = findViewById(R.id.question_text);

        titleText = findViewById(R.id.title_text);

        signImage = findViewById(R.id.sign_image);
        answersContainer = findViewById(R.id.answer_buttons_container);

        buttonOne = findViewById(R.id.nav_one_button);
        buttonTwo = findViewById(R.id.nav_two_button);
        buttonThree = findViewById(R.id.nav_three_button);

        // Both lists start empty. questions is filled first, and userAnswers is filled only after
        // all questions exist, because its length is taken from questions.size().
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();



        // The add calls run in display order, so currentIndex 0 is this first entry. The leading
        // number is typed into the text, not derived from the position, so moving an entry means
        // renumbering its text. The arguments are the text, three option strings, an int that is
        // 0, 1 or 2 in every entry here (a valid position in a three-option array), an image
        // resource and an explanation string.
        questions.add(new Question(
                "1. Under which circumstances should I proceed against a red robot?",
                new String[]{
                        "When I am rushing to work",
                        "When I see the road clear on both sides",
                        "When the green arrow is illuminated"
                },
                2,
                R.drawable.no_picture,
                "Proceed only when the green arrow is illuminated."
        ));

        questions.add(new Question(
                "2. What is the rule on entering a roundabout?",
                new String[]{
                        "Give way to traffic already in circulation",
                        "Give way to traffic at your right",
                        "Proceed fast before congestion"
                },
                0,
                R.drawable.no_picture,
                "The car that is already in the roundabout has the right of way."
        ));

        questions.add(new Question(
                "3. A sign marked cycle track is in which class of signs?",
                new String[]{
                        "Informative Sign",
                        "Danger Warning Sign",
                        "Regulatory Sign"
                },
                0,
                R.drawable.no_picture,
                "Informative signs"
        ));

        questions.add(new Question(
                "4. If you are to be tested in driving a tractor you go…",
                new String[]{
                        "With instructor",
                        "Alone",
                        "With traffic officer"
                },
                1,
                R.drawable.no_picture,
                "For practical exams on tractor, you generally drive on your own unless specified otherwise."
        ));

        // From here the list mixes text-only entries, which use R.drawable.no_picture, with
        // entries tied to a diagram or sign drawable. showQuestion displays both kinds the same
        // way.
        questions.add(new Question(
                "5. Which car goes first?",
                new String[]{
                        "Car A",
                        "Car B",
                        "None"
                },
                0,
                R.drawable.diagram_26,
                "Car B has to stop because there is a Stop Sign."
        ));

        questions.add(new Question(
                "6. What class of vehicle is a motorcycle?",
                new String[]{
                        "Class 1",
                        "Class 3",
                        "Class 5"
                },
                1,
                R.drawable.no_picture,
                "Class Three. See the table of vehicle classes"
        ));


        questions.add(new Question(
                "7. Which car goes last?",
                new String[]{
                        "Car B",
                        "Car A",
                        "None"
                },
                1,
                R.drawable.diagram_18,
                "Car A Gives way to Car B(which is approaching from the right. So A goes last)."
        ));

        questions.add(new Question(
                "8. When entering a robot controlled intersection and already crossed the transverse lines…",
                new String[]{
                        "Reverse your vehicle",
                        "Stay where you are",
                        "Proceed with across the intersection"
                },
                1,
                R.drawable.no_picture,
                "If already crossed, it is safest to stay where you are to avoid accidents."
        ));

        questions.add(new Question(
                "9. When under the influence of alcohol, what must you do?",
                new String[]{
                        "Stay Off the road",
                        "Keep well left when driving",
                        "Drive slowly to a safer place"
                },
                0,
                R.drawable.no_picture,
                "Driving under the influence of alcohol is strictly prohibited. Stay off the road."
        ));

        questions.add(new Question(
                "10. Which car has the right of way?",
                new String[]{
                        "Car A",
                        "Car B",
                        "None"
                },
                0,
                R.drawable.diagram_20,
                "Car A has the right of way because B has to give way to A."
        ));

        questions.add(new Question(
                "11. A trailer must have …",
                new String[]{
                        "A reflective red 'T' at the rear",
                        "A Reflective white 'T' at the front",
                        "All of the above specified reflectors"
                },
                2,
                R.drawable.no_picture,
                "Trailers must be equipped with appropriate reflective T both front [white] and back[red]."
        ));

        questions.add(new Question(
                "12. When travelling at 60km/hr total stopping distance is …",
                new String[]{
                        "36M",
                        "30M",
                        "20M"
                },
                0,
                R.drawable.no_picture,
                "Refer to the tables of reaction and stopping distances"
        ));

        questions.add(new Question(
                "13. Which car has the right of way?",
                new String[]{
                        "Car A",
                        "Car B",
                        "None"
                },
                0,
                R.drawable.diagram_13,
                "The car that is already in the roundabout has the right of way."
        ));

        questions.add(new Question(
                "14. When involved in a serious road accident…",
                new String[]{
                        "Report to Police by 4:30pm",
                        "Report to police immediately or within 24 hours",
                        "Proceed with journey if safe to do so"
                },
                1,
                R.drawable.no_picture,
                "Accidents must be reported immediately or within 24 hours."
        ));

        questions.add(new Question(
                "15. This sign is for…",
                new String[]{
                        "Weight restriction",
                        "Height restriction",
                        "Width restriction"
                },
                0,
                R.drawable.size_restriction_sign,
                "Weight Restriction. Refer Road Signs Classes"
        ));

        questions.add(new Question(
                "16. When travelling at 120km/hr, the reaction distance is…",
                new String[]{
                        "8.3M",
                        "113.3M",
                        "16.7M"
                },
                2,
                R.drawable.no_picture,
                "Refer to table of reaction and stopping distances"
        ));

        questions.add(new Question(
                "17. When an oncoming vehicle’s lights are on full beam, what do you do?",
                new String[]{
                        "Pull down the sun visor",
                        "Switch off the spot lights",
                        "Slow down and Cast my eyes slightly to the left"
                },
                2,
                R.drawable.no_picture,
                "Avoid being blinded by high beams by focusing away from direct light."
        ));

        questions.add(new Question(
                "18. In which class of signs do we find road/rail crossing with flashing warning lights?",
                new String[]{
                        "Traffic Lights",
                        "Regulatory",
                        "Danger Warning"
                },
                0,
                R.drawable.flashing_rail_crossing_sign,
                "Traffic Lights. Refer to Classes of Road Signs for more learning"
        ));

        questions.add(new Question(
                "19. This sign means….",
                new String[]{
                        "I may not Overtake",
                        "No parallel parking",
                        "I may Overtake"
                },
                0,
                R.drawable.overtaking_sign,
                "Overtaking is not allowed at a narrow birdge, promoting safe driving."
        ));

        questions.add(new Question(
                "20. What does this sign mean?",
                new String[]{
                        "Pedestrians should assist children crossing",
                        "Drivers should exercise caution and watch out for children crossing",
                        "Children should only cross with adults"
                },
                1,
                R.drawable.children_crossing_sign,
                "Drivers should exercise caution and watch out for children crossing."
        ));

        questions.add(new Question(
                "21. A learner may carry how many passengers in a motor vehicle?",
                new String[]{
                        "Only one and their instructor",
                        "None",
                        "Only two at the back seat"
                },
                1,
                R.drawable.no_picture,
                "Learners must never carry any passengers."
        ));

        questions.add(new Question(
                "22. When approaching this sign I must…",
                new String[]{
                        "Engage a low gear",
                        "Engage a high gear",
                        "Engage the Brakes continuously"
                },
                0,
                R.drawable.steep_descent_sign,
                "A a steep descent, engage lower gear."
        ));

        questions.add(new Question(
                "23. Which car has the right of way?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Car C"
                },
                0,
                R.drawable.diagram_17,
                "Car A has no car approaching from its right."
        ));

        questions.add(new Question(
                "24. How far from the corner are you allowed to park your car?",
                new String[]{
                        "5.7M",
                        "75M",
                        "7.5M"
                },
                2,
                R.drawable.no_picture,
                "You must not park less than 7.5M from the corner."
        ));

        // Last of the 25 entries. Adding or removing one changes both the totalQuestions that
        // finishQuiz sends and the length of userAnswers, because both follow questions.size().
        questions.add(new Question(
                "25. A one way sign is colored by …",
                new String[]{
                        "Blue",
                        "Black",
                        "Green"
                },
                2,
                R.drawable.no_picture,
                "One Way Sign is Green"
        ));


        // Must come after the last add. One -1 per question gives userAnswers the same length as
        // questions, 25, so every question position has a slot.
        for (int i = 0; i < questions.size(); i++) {
            userAnswers.add(-1); // -1 = not answered yet
        }

        // Draws question 0 before any countdown starts, because currentIndex still holds its
        // initial 0.
        showQuestion();
        // The lifecycle calls onResume right after onCreate, and onResume cancels and replaces
        // this countdown. This instance therefore only runs until the first resume.
        timer = new TestCountdownTimer(this, timeLimitMillis, 4).start();


        // initialize SDK and load ad
        MobileAds.a(this, new AdsInitListener(12));
        // Called after the SDK initialisation call. The adRequested flag makes any later call a
        // no-op.
        loadAd();

        // All three buttons use the same listener class, and each holds this activity. The only
        // difference between them is the index passed in: 0, 1 or 2.
        buttonOne.setOnClickListener(new Test7NavListener(this, 0));
        buttonTwo.setOnClickListener(new Test7NavListener(this, 1));
        buttonThree.setOnClickListener(new Test7NavListener(this, 2));

    }

    @Override
    public final void onPause() {
        // Cancelling here keeps the countdown from ticking on or reaching its end while the screen
        // is hidden. The null check covers a pause before any timer has been assigned.
        super.onPause();
        // Stop timer when activity not visible
        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    public final void onResume() {
        // Runs on every resume, including the first one after onCreate, so a fresh countdown
        // always starts from the value timeLimitMillis holds at that moment.
        super.onResume();
        // Resume countdown only if still valid
        if (timeLimitMillis > 0) {
            // Stop any running countdown so only one timer is active
            if (timer != null) {
                // A CountDownTimer that is not cancelled keeps ticking even after the field points
                // to a new one, so skipping this would leave two countdowns running.
                timer.cancel();
            }
            timer = new TestCountdownTimer(this, timeLimitMillis, 4).start();
        }
    }
    
    /**
     * Rebuilds the screen for questions.get(currentIndex): it sets the text and image, then
     * replaces every answer view with a new card for each option. It reads only currentIndex and
     * questions, so callers change currentIndex first and then call it. Cards are recreated
     * unselected, so no highlight from an earlier display carries over.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);
        questionText.setText(question.text);

        // Update the sign image
        int imageRes = question.imageResId;
        // Visibility is set on every call, so the image view shows for every question, and
        // text-only entries display R.drawable.no_picture.
        signImage.setVisibility(View.VISIBLE); // show the ImageView
        signImage.setImageResource(imageRes);

        // Clearing first stops the previous question's cards, and the listeners attached to them,
        // from staying beneath the new ones.
        answersContainer.removeAllViews();

        // Builds one card per option string. With three options per entry here, that means three
        // cards at positions 0 to 2, matching the index each listener receives.
        for (int i = 0; i < question.options.length; i++) {
            final int index = i;

            // Create a CardView
            CardView card = new CardView(this);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // These setters take raw pixel values, so the margin, radius and elevation are in px.
            // A 16 px margin above and below each card puts 32 px between neighbouring cards,
            // because LinearLayout margins add together.
            cardParams.setMargins(0, 16, 0, 16);
            card.setLayoutParams(cardParams);
            card.setRadius(12);
            card.setCardElevation(6);
            // Every card starts in R.color.option_unselected, including cards rebuilt by a later
            // showQuestion call.
            card.setCardBackgroundColor(getResources().getColor(R.color.option_unselected));

            // Inner layout for text + checkmark
            LinearLayout innerLayout = new LinearLayout(this);
            innerLayout.setOrientation(LinearLayout.HORIZONTAL);
            innerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // Answer text
            TextView answerText = new TextView(this);
            answerText.setText(question.options[i]);

            answerText.setPadding(16, 8, 16, 8);
            // setTextSize with a single argument uses scaled pixels, so 18 follows the user's
            // font-size setting.
            answerText.setTextSize(18);
            answerText.setTextColor(getResources().getColor(android.R.color.black));
            answerText.setGravity(4);
            answerText.setMaxLines(3); // allow up to 3 lines
            answerText.setEllipsize(null); // remove ellipsis so all text is visible

            // A width of 0 with weight 1 gives the text all the width left over after the check
            // mark's WRAP_CONTENT width, which keeps the check mark at the right edge of the card.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f // take remaining width
            );
            answerText.setLayoutParams(textParams);

            // Checkmark
            ImageView checkMark = new ImageView(this);
            checkMark.setImageResource(R.drawable.check_mark);
            checkMark.setVisibility(View.GONE); // initially hidden
            LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            checkMark.setLayoutParams(checkParams);

            // Add text and checkmark to inner layout
            innerLayout.addView(answerText);
            // The text is added before the check mark, so the check mark sits to its right in this
            // horizontal row. The row, not the card, then gets the click listener, which is handed
            // this card, its check mark and the option index.
            innerLayout.addView(checkMark);

            // Add inner layout to CardView
            card.addView(innerLayout);

            // Click listener
            innerLayout.setOnClickListener(new OptionClickListener(this,index, card, checkMark, 4));

            // Add CardView to container
            answersContainer.addView(card);
        }
    }

    // Load rewarded ad
    public final void loadAd() {
        // The flag is set before fd.a is called, not in a callback. A second call made while the
        // first request is still pending therefore also returns here, so one activity instance
        // issues at most one load.
        if (adRequested) {
            return;
        }
        adRequested = true;
        y0.j_2 adRequest = new j_2();


        // A new j_2 is wrapped in e_2 and passed to fd.a together with this activity, the ad unit
        // string and a TestAdLoadCallback that holds this activity.
        fd.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new e_2(adRequest), new TestAdLoadCallback(this, 6));
    }

    public final void finishQuiz() {
        // timer is assigned in onCreate, so finishQuiz must not run before it. Cancelling first
        // stops any further ticks, and the countdown's finish, from running after the quiz has
        // ended.
        timer.cancel();
        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        // totalQuestions follows questions.size(), which is 25 here, so changing the list updates
        // it without any other edit.
        intent.putExtra("totalQuestions", questions.size());
        // userAnswers is sent as an ArrayList<Integer>, which is Serializable, and any slot never
        // answered is still -1.
        intent.putExtra("userAnswers", userAnswers);
        // The explicit cast selects the putExtra(String, Serializable) overload. Arrays are
        // Serializable, but writing the extra also requires every Question to be serializable at
        // run time.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // finish takes the quiz off the back stack, so pressing Back from ResultsActivity does not
        // return to a quiz whose countdown has been cancelled.
        finish();
    }


}
