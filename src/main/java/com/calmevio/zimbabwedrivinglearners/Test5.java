/*
 * Runs a timed 25-question multiple-choice driving quiz on one screen and hands the outcome to
 * ResultsActivity. onCreate builds the question list and a matching userAnswers list. It then
 * shows the question at currentIndex, starts an 8-minute countdown and requests a rewarded ad
 * once. showQuestion rebuilds the option cards for currentIndex on each call. The option and
 * navigation listeners all receive this screen, so they can read and change its public fields such
 * as currentIndex, score and userAnswers, and finishQuiz stops the countdown, packs score, answers
 * and questions into an Intent and closes the screen.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c1.e_2;

import app.quiz.OptionClickListener;
import app.quiz.Question;
import app.quiz.Test5NavListener;
import app.quiz.TestAdLoadCallback;
import app.quiz.TestCountdownTimer;
import app.quiz.AdsInitListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.fd;

import f.h;

import y0.j_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field is public, so any code handed this instance, such as the listeners built in onCreate
 * and showQuestion, can read and write the quiz state directly.
 */
public class Test5 extends h {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled once in onCreate. Each entry's position is the same index that currentIndex and
     * userAnswers use.
     */
    public ArrayList<Question> questions;
    public TextView questionText, titleText;
    public LinearLayout optionsContainer;
    public ImageView questionImage;
    /**
     * showQuestion passes currentIndex to questions.get, so it must stay within
     * 0..questions.size()-1 or the call throws IndexOutOfBoundsException. score starts at 0,
     * nothing in this class changes it, and finishQuiz sends it as it stands.
     */
    public int currentIndex = 0, score = 0;
    public Button nextButton, prevButton, watchAdButton;
    public CountDownTimer timer;
    /**
     * 8 * 60 * 1000 = 480000 ms. onCreate and onResume both start a countdown from this value, and
     * onResume skips the restart when it is 0 or below.
     */
    public long timeLimitMillis = 8 * 60 * 1000; // 8 minutes
    /**
     * Holds one slot per question. Each slot starts at -1, a value that no option index (0..2) can
     * take.
     */
    public ArrayList<Integer> userAnswers;

    public fd rewardedAd;

    /**
     * Set on the first call to loadAd so later calls return early and each screen
     * instance makes one request at most.
     */
    public boolean adRequested = false;


    /**
     * Order matters here: views must be looked up before showQuestion writes to them, and both
     * lists must be filled before showQuestion and the listeners read them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test5);
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_test));
        questionText = findViewById(R.id.questionText);
        titleText = findViewById(R.id.titleText);

        questionImage = findViewById(R.id.questionImage);

        optionsContainer = findViewById(R.id.optionsContainer);
        // The layout ids do not match the roles. Through the listener codes set below, homeButton
        // acts as Next, restartButton as Previous and resultsButton as Watch Ad.
        nextButton = findViewById(R.id.homeButton);
        prevButton = findViewById(R.id.restartButton);
        watchAdButton = findViewById(R.id.resultsButton);


        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Each Question gets its text, three options, the index of the correct option, a drawable
        // and an explanation. For example, question 2 has index 0, "5 Cars", which matches its
        // explanation: 75 / 15 = 5 vehicle lengths.
        questions.add(new Question("1. A vehicle should be fitted with efficient reflectors of what color?", new String[]{"White at the front and red at the back", "Red at the front and white at the back", "Yellow at the front and Red at the back"}, 0, R.drawable.no_picture, "Reflectors improve visibility and safety at night. Use white at the front and red at the back to ensure compliance with traffic laws."));
        questions.add(new Question("2. When travelling at 75km/hr behind another vehicle which you do not intend to overtake, you leave a gap of\u2026", new String[]{"5 Cars", "3 Cars", "4 Cars"}, 0, R.drawable.no_picture, "Always leave one vehicle length for every 15km/hr of speed."));
        questions.add(new Question("3. What are the directions given by a fixed or flashing amber robot at an intersection?", new String[]{"Give precedence to vehicles coming from the right", "Give precedence to all crossing traffic", "Give precedence to vehicles coming from the left"}, 0, R.drawable.no_picture, "Flashing amber signals require drivers to slow down and yield to vehicles from the right as per standard right-of-way rules."));
        questions.add(new Question("4. Which vehicle cannot have an extinguisher?", new String[]{"Motor-cycle", "Registered motor vehicle travelling on the road", "Motorcar parked at home"}, 0, R.drawable.no_picture, "Motorcycles are not required to carry fire extinguishers due to their compact size and design."));
        questions.add(new Question("5. When you approach a traffic circle, what do you do?", new String[]{"Give way to vehicles carrying heavy load only", "Give way to traffic already circulating", "Give way to all traffic from your right"}, 1, R.drawable.no_picture, "The car that is already in the roundabout has the right of way."));
        questions.add(new Question("6. A holder of a class 5 driver\u2019s license can only drive agricultural tractors?", new String[]{"False", "True", "Only at their farm"}, 0, R.drawable.no_picture, "Class 5 include Agricultural/construction vehicles-Tractors, Excavators etc."));
        questions.add(new Question("7. Before reversing a vehicle from a parking place I must?", new String[]{"Adjust the rear view mirror", "Hoot to alert other drivers", "Check underneath the car"}, 2, R.drawable.no_picture, "Safety first! Always check underneath the car to avoid accidents with unseen objects or children."));
        questions.add(new Question("8. When travelling at 40km/hr, the reaction distance is\u2026", new String[]{"16.7M", "5.6M", "8.3M"}, 1, R.drawable.no_picture, "Refer to the Reaction and Stopping distances table"));
        questions.add(new Question("9. How many reflective triangles does a lorry carrying 4 trailers have?", new String[]{"8", "10", "4 Trailers are not allowed"}, 2, R.drawable.no_picture, "More than 3 trailers are not allowed according to road safety rules."));
        questions.add(new Question("10. You dip your lights at night\u2026\u2026", new String[]{"When driving in a poorly lit street", "When driving in a properly lit street", "When driving a heavy vehicle"}, 1, R.drawable.no_picture, "Dip your lights when driving in well-lit streets to avoid blinding other drivers."));
        questions.add(new Question("11. How many reflective triangles does a lorry carrying 2 trailers have?", new String[]{"6", "5", "8"}, 0, R.drawable.no_picture, "Each vehicle or trailer should have at least two reflective triangles to ensure visibility in case of breakdowns."));
        questions.add(new Question("12. A heavy vehicle towing trailers must have\u2026", new String[]{"As Many spare wheels as possible", "Few passengers", "Safety chains fitted to the trailers"}, 2, R.drawable.no_picture, "Safety chains prevent trailers from becoming detached, ensuring safety for all road users."));
        questions.add(new Question("13. A broken white line in conjunction with continuous arrows has\u2026", new String[]{"Informative message", "Regulatory effect and driver must obey", "Danger warning signs"}, 1, R.drawable.no_picture, "This indicates a regulatory instruction that drivers must follow to maintain order."));
        questions.add(new Question("14. What is the regulation with regard to the carriage of a passenger on a motor-cycle?", new String[]{"A seat belt must be provided", "A crash helmet must be provided", "Crash bars must be installed"}, 1, R.drawable.no_picture, "For safety, passengers on motorcycles must wear crash helmets to protect against head injuries."));
        questions.add(new Question("15. When another vehicle wishes to overtake me?", new String[]{"I will pull off the road", "I will reduce speed", "I will change my lane"}, 1, R.drawable.no_picture, "Reduce your speed slightly to allow the overtaking vehicle to pass safely."));
        // Questions 16 to 18, 20 and 25 reference a diagram or sign drawable. The others pass
        // no_picture, and showQuestion shows the image view in both cases.
        questions.add(new Question("16. Which car goes first?", new String[]{"Car A", "Car B", "None of them"}, 0, R.drawable.diagram_26, "Car B has a Stop Sign on its way, so it must stop."));
        questions.add(new Question("17. Which car must give the right of way?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.diagram_24, "Car B has a GiveWay Sign on its way, so it give right of way to Car A."));
        questions.add(new Question("18. Which car has the right of way?", new String[]{"Car A", "Car B", "Car C"}, 1, R.drawable.diagram_36, "Car A gives right of way to B, which is approaching from the right. Car C has a GiveWay, so it stops -meaning B must proceed first."));
        questions.add(new Question("19. At what distance do u put a reflective triangle?", new String[]{"10M", "30-50M", "15-23M"}, 1, R.drawable.no_picture, "Reflective triangles should be placed 30-50 meters behind a stationary vehicle for maximum visibility."));
        questions.add(new Question("20. Seeing this sign means\u2026", new String[]{"A warning of a gravel road ahead", "I may not overtake", "I may overtake"}, 1, R.drawable.overtaking_sign, "Overtaking is not allowed at a narrow birdge, promoting safe driving."));
        questions.add(new Question("21. If you are to be tested on driving a tractor, you go\u2026", new String[]{"With a trailer", "On your own", "With an instructor"}, 1, R.drawable.no_picture, "For practical exams on tractor, you generally drive on your own unless specified otherwise."));
        questions.add(new Question("22. When the vehicle ahead of you has its hazard lights on, what do you do?", new String[]{"Hoot for them to move fast", "Slow down and exercise caution", "You overtake"}, 1, R.drawable.no_picture, "Hazard lights signal caution. Slow down and assess the situation before proceeding."));
        questions.add(new Question("23. Applicants for classes 1,2 and 5 must be from what age?", new String[]{"13 Years", "18 Years", "16 Years"}, 1, R.drawable.no_picture, "The minimum age for these license classes is typically 18 years."));
        questions.add(new Question("24. A motor-cycle is permitted to carry not more than \u2026..", new String[]{"1 Passenger", "3 Passengers", "2 Passengers"}, 0, R.drawable.no_picture, "Motorcycles are generally permitted to carry only one passenger for safety."));
        questions.add(new Question("25. Which car has the right of way?", new String[]{"Car C", "Car B", "Car A"}, 0, R.drawable.diagram_15, "Car C has the right of way since it has no vehicle approaching from its right."));


        // Initialize answer list
        for (int i = 0; i < questions.size(); i++) {
            // One -1 per question gives userAnswers the same size as questions, so any
            // currentIndex that is valid for one list is valid for the other.
            userAnswers.add(-1);
        }

        // The first question is shown with currentIndex 0 before the countdown starts.
        showQuestion();
        // The trailing 2 is also passed to OptionClickListener in showQuestion and to the timer in
        // onResume. Android calls onResume right after onCreate, so onResume cancels this timer at
        // once and starts its own.
        timer = new TestCountdownTimer(this, timeLimitMillis, 2).start();

        //// Ads
        MobileAds.a(
                this,
                new AdsInitListener(11)
        );


        loadAd();

        // Navigation Buttons
        nextButton.setOnClickListener(new Test5NavListener(this, 0));
        // One listener class serves all three buttons, and the int picks the action (0 next, 1
        // previous, 2 watch ad). Keep the codes distinct.
        prevButton.setOnClickListener(new Test5NavListener(this, 1));
        watchAdButton.setOnClickListener(new Test5NavListener(this, 2));


    }

    /**
     * Stops the countdown while the screen is hidden. The null check covers a pause that arrives
     * before timer was ever assigned.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Starts a fresh countdown from timeLimitMillis each time the screen returns to the
     * foreground. It cancels the previous timer first, so the timer from onCreate or an earlier
     * resume does not keep running beside the new one.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // When timeLimitMillis is 0 or less, no timer is started here, and the one cancelled in
        // onPause stays stopped.
        if (timeLimitMillis > 0) {
            if (timer != null) timer.cancel();  // Replace any running timer
            timer = new TestCountdownTimer(this, timeLimitMillis, 2).start();
        }
    }



    /**
     * Reads currentIndex and rebuilds the whole option list for that question. It creates one
     * CardView per option, each holding the option text, a hidden check mark and a click listener
     * that knows the option's index.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);
        questionText.setText(question.text);

        // Show the question image
        int imageRes = question.imageResId;
        // Visibility is set on every call, so a question without a diagram still shows the
        // no_picture drawable.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(imageRes);

        // The old cards must be removed first. Otherwise each call would append another full set
        // of options below the previous one.
        optionsContainer.removeAllViews();

        for (int i = 0; i < question.options.length; i++) {
            CardView cardView = new CardView(this, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // setMargins, setRadius, setCardElevation and setPadding take raw pixels, so these
            // sizes change with screen density. setTextSize(18) is in sp.
            layoutParams.setMargins(0, 16, 0, 16);
            cardView.setLayoutParams(layoutParams);
            cardView.setRadius(12);
            cardView.setCardElevation(6);
            // Every card starts in the unselected color. Any selected look is applied later by the
            // click listener.
            cardView.setCardBackgroundColor(getResources().getColor(R.color.option_unselected));

            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            TextView option = new TextView(this);
            option.setText(question.options[i]);
            option.setPadding(16, 8, 16, 8);
            option.setTextSize(18);
            option.setTextColor(getResources().getColor(android.R.color.black));
            option.setGravity(Gravity.AXIS_Y_SHIFT);
            // Long options wrap to at most three lines. With ellipsize set to null, any text
            // beyond that is cut off without a trailing ellipsis.
            option.setMaxLines(3);
            option.setEllipsize(null);
            // Width 0 with weight 1 makes the text take all the width the check mark leaves, which
            // keeps the mark at the row's right edge.
            option.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            ImageView checkMark = new ImageView(this);
            checkMark.setImageResource(R.drawable.check_mark);
            // Hidden until a click shows it. Because GONE takes no space, the text gets the full
            // row in the meantime.
            checkMark.setVisibility(View.GONE);
            checkMark.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            layout.addView(option);
            layout.addView(checkMark);
            cardView.addView(layout);

            // The listener sits on the inner row, which fills the card. It receives the option
            // index i plus the card and check mark it can restyle, and its final 2 is the same
            // value given to the timer.
            layout.setOnClickListener(new OptionClickListener(this, i, cardView, checkMark, 2));

            optionsContainer.addView(cardView);
        }
    }

    ////// AD FUNCS

    public final void loadAd() {
        if (adRequested) {
            return;
        }
        // The flag is set before the request is made, so a second call that arrives while this one
        // is still running also returns early.
        adRequested = true;

        j_2 adRequest = new j_2();


        fd.a(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                new e_2(adRequest),
                new TestAdLoadCallback(this, 5)
        );
    }



    /**
     * Cancels the countdown before opening results so it cannot fire again afterwards. timer is
     * non-null here because onCreate assigns it before any listener is attached.
     */
    public final void finishQuiz() {
        timer.cancel();
        Intent intent = new Intent(Test5.this, ResultsActivity.class);
        // score and totalQuestions are sent as ints. userAnswers, an ArrayList, is sent through
        // the Serializable overload of putExtra.
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // The cast selects the Serializable overload. The array itself is Serializable, but
        // writing the extra also serialises each Question inside it.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // Finishing removes this screen, so pressing Back from the results does not return to a
        // completed quiz.
        finish();
    }




}
