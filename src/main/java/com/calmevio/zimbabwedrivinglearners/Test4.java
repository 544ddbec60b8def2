/*
 * Runs a second timed 25-question quiz screen. onCreate fills questions, draws the first one,
 * starts an eight-minute countdown, calls a_2.a with an AdLoadBinder and gives the two navigation
 * buttons their own Test4NavListener. showQuestion renders option cards for
 * questions.get(currentIndex), each card's OptionClickListener receiving the activity, the option
 * index, the card and its tick, so listeners reach currentIndex, score and userAnswers through the
 * activity's public fields. The countdown is started once in onCreate; this class overrides no
 * onPause or onResume, and finishQuiz and onDestroy both cancel it. finishQuiz passes score,
 * total, userAnswers and the questions to ResultsActivity and closes the screen.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c1.e_2;

import f.h;

import app.quiz.OptionClickListener;
import app.quiz.TestCountdownTimer;
import app.quiz.Test4NavListener;
import app.quiz.AdLoadBinder;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import o1.a_2;

import y0.j_2;

public class Test4 extends h {
    /**
     * View references stay null until the findViewById calls in onCreate, which run before the
     * first showQuestion.
     */
    public TextView questionText;
    public TextView titleText;
    public LinearLayout optionsContainer;
    public Button buttonFirst;
    public Button buttonSecond;

    /**
     * Declared as a_2 and not assigned anywhere in this class.
     */
    public a_2 interstitialAd;
    public CountDownTimer quizTimer;

    /**
     * Entry order is the order in which currentIndex walks the quiz; userAnswers starts empty
     * here.
     */
    public ArrayList<Question> questions;
    public ArrayList<Integer> userAnswers;
    /**
     * Must stay between 0 and questions.size() - 1, because showQuestion reads
     * questions.get(currentIndex) directly.
     */
    public int currentIndex = 0;
    public int score = 0;
    public ImageView questionImage;
    /**
     * Equal to 0, yet the calls in this class pass literal ints instead.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // super.onCreate must run before setContentView so the activity is set up first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test4);

        Window window = getWindow();
        // Colours the status bar with R.color.green for this screen.
        window.setStatusBarColor(getResources().getColor(R.color.green));


        // Bind views
        questionText = findViewById(R.id.questionText);
        titleText = findViewById(R.id.subtitleTop);
        questionImage = findViewById(R.id.questionImage);
        optionsContainer = findViewById(R.id.optionsContainer);
        buttonFirst = findViewById(R.id.buttonFirst);
        buttonSecond = findViewById(R.id.buttonSecond);

        // Question list and user answers
        questions = new ArrayList<>();
        // Nothing is added to userAnswers in onCreate, so it holds no -1 placeholders; only code
        // handed the activity can fill it.
        userAnswers = new ArrayList<>();

        // Each Question takes the prompt, its option strings, an int within the option array's
        // range, a drawable id shown above the options and a hint line.
        questions.add(new Question(
                "1. The sequence of a robot is …",
                new String[]{"Green, Amber, Red", "Red, Amber, Green", "Red, Green, Amber"},
                0,
                R.drawable.noimage,
                "G.A.R."
        ));

        questions.add(new Question(
                "2. On seeing this sign I should …..",
                new String[]{"Reduce speed and exercise caution","Swerve quickly to the left", "Make a U-turn"},
                0,
                R.drawable.zebracross,
                "On slippery roads, Reduce speed and exercise caution."
        ));

        questions.add(new Question(
                "3. An 18-year-old may drive a public service vehicle?",
                new String[]{"False", "True", "Only with an instructor"},
                0,
                R.drawable.noimage,
                "Public vehicles can only be driven by 25 years and above."
        ));

        questions.add(new Question(
                "4. An ambulance has the right of way …..",
                new String[]{"When approaching robots", "When in urban areas", "When sounding its siren"},
                2,
                R.drawable.noimage,
                "When sounding its siren."
        ));

        // This entry has four options, so showQuestion builds four cards for it while every other
        // entry gets three.
        questions.add(new Question(
                "5. What does this sign mean?",
                new String[]{"Pedestrians only allowed", "Pedestrian Crossing", "People stay in this area", "School children crossing" },
                1,
                R.drawable.pedscross,
                "Pedestrians crossing"
        ));

        questions.add(new Question(
                "6. How many classes of road signs do we have?",
                new String[]{"30", "15", "5"},
                2,
                R.drawable.noimage,
                "5 Classes."
        ));

        questions.add(new Question(
                "7. How far from a corner are you forbidden to park?",
                new String[]{" 10M", "7M", "7.5M"},
                2,
                R.drawable.noimage,
                "Drivers must park not less than 7.5M from the corner."
        ));

        questions.add(new Question(
                "8. A Defensive Driving Certificate is valid for ……",
                new String[]{"12 Months", "48 Months", "36 Months"},
                1,
                R.drawable.noimage,
                "48 Months."
        ));

        questions.add(new Question(
                "9. What class is this sign?",
                new String[]{"Informative", "Regulatory", "Danger Warning"},
                0,
                R.drawable.informsign,
                "Informative."
        ));

        questions.add(new Question(
                "10. If you are to be tested in driving a tractor, you go…",
                new String[]{"With instructor", "Alone", "With two other learners"},
                1,
                R.drawable.noimage,
                "On your own."
        ));

        questions.add(new Question(
                "11. Before reversing a vehicle from a parking place I must?",
                new String[]{"Adjust the rear view mirror", "Ensure that the hand-brake is firmly on", "Check underneath the car"},
                2,
                R.drawable.noimage,
                "Always first check underneath the car before reversing."
        ));

        questions.add(new Question(
                "12. Which car must give the right of way?",
                new String[]{"Car A", "Car B", "None"},
                0,
                R.drawable.junctioncabc2,
                "Car A must give right of way to vehicle approaching from the right."
        ));

        questions.add(new Question(
                "13. A Red Robot in Conjunction with a Green arrow pointing upwards means...",
                new String[]{"The Robot is not working", "You may proceed Straight ahead", "You may turn Right"},
                1,
                R.drawable.noimage,
                "You may proceed Straight ahead."
        ));

        // The hint is joined from several literals with embedded newlines, so it keeps its line
        // breaks wherever it is shown as text.
        questions.add(new Question(
                "14. Which car goes first?",
                new String[]{"Car A", "Car B", "None"},
                0,
                R.drawable.giveway7car,
                "ALL VEHICLES SHALL: \n" +
                        "(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n" +
                        "(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE " +
                        "WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        // The option array ends with a trailing comma, which Java ignores, so it still holds three
        // strings.
        questions.add(new Question(
                "15. What is the maximum speed limit in Zimbabwe?",
                new String[]{"120km/hr for light motor vehicles and 80km/hr for heavy vehicles", "80km/hr for light motor vehicles and 60km/hr for heavy vehicles",
                "100km/hr for light motor vehicles and 80km/hr for heavy vehicles",},
                0,
                R.drawable.noimage,
                "ALL VEHICLES SHALL: \n" +
                        "(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n" +
                        "(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE " +
                        "WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "16. Which car must stop?",
                new String[]{"Car A", "Car B", "Both of them"},
                0,
                R.drawable.stpsignwithcar,
                "Car A because B has a Stop Sign."
        ));

        questions.add(new Question(
                "17. When entering a robot controlled intersection and already crossed the transverse lines…",
                new String[]{"Reverse your vehicle", "Stay where you are", "Turn to the left"},
                1,
                R.drawable.noimage,
                "Stay where you are."
        ));

        questions.add(new Question(
                "18. If you check your rear view mirror and see an aeroplane in the sky…",
                new String[]{"Adjust the mirror", "Do nothing", "Increase speed"},
                0,
                R.drawable.noimage,
                "Adjust the mirror."
        ));

        questions.add(new Question(
                "19. What is the regulation with regards to the carriage of a passenger on a motor cycle?",
                new String[]{"A pillion seat and foot rests must be provided", "A crash helmet must be provided", "A seat belt must be provided"},
                1,
                R.drawable.noimage,
                "Provide your passenger with a Crash Helmet."
        ));

        questions.add(new Question(
                "20. A faulty steering has how many degrees of free play?",
                new String[]{"90 Degrees" , "45 Degrees", "25 Degrees" },
                1,
                R.drawable.noimage,
                "45 Degrees."
        ));

        questions.add(new Question(
                "21. How many classes of road signs and signals do we have in Zimbabwe?",
                new String[]{"5 Classes" , "6 Classes", "4 Classes" },
                0,
                R.drawable.noimage,
                "5 Classes."
        ));

        questions.add(new Question(
                "22. This sign means…",
                new String[]{"Warning of Y-Junction ahead" , "Warning of side road ahead", "Warning of crossroads ahead" },
                1,
                R.drawable.merge,
                "Warning of side road ahead."
        ));

        questions.add(new Question(
                "23. When is it allowed to overtake?",
                new String[]{"In the face of oncoming traffic" , "When travelling in a four lane road", "Where there is a broken line" },
                2,
                R.drawable.noimage,
                "Where there is a broken line."
        ));

        questions.add(new Question(
                "24. Which car (s) are breaking the law, assuming all vehicles are moving?",
                new String[]{"Car A and Car B" , "Car C only", "Car A and Car C" },
                2,
                R.drawable.juncabcdstpsign,
                "Car A and Car C because A should stop for B (right) while C has a Stop Sign."
        ));

        questions.add(new Question(
                "25. A certificate of competence is valid for …",
                new String[]{"2 Years" , "1 Year", "2 ½ Years" },
                1,
                R.drawable.noimage,
                "12 Months."
        ));



        // Load first question
        showQuestion();

        // Started once with 8 minutes (480000 ms) and trailing 1; with no onPause override, the
        // countdown keeps running while the screen is in the background.
        quizTimer = new TestCountdownTimer(this, TimeUnit.MINUTES.toMillis(8), 1).start();

        // Built fresh for this single call and wrapped by e_2 below.
        j_2 adRequest = new j_2();

        // Called on every onCreate with no guard flag, so a recreated activity makes this call
        // again; AdLoadBinder is built with the activity and 5.
        a_2.a(
                this,
                "ca-app-pub-0000000000000000/1111111111",
                new e_2(adRequest),
                new AdLoadBinder(this, 5)
        );

        // Two listeners of the same class, told apart only by the trailing int: 0 for buttonFirst,
        // 1 for buttonSecond.
        buttonFirst.setOnClickListener(new Test4NavListener(this, 0));
        buttonSecond.setOnClickListener(new Test4NavListener(this, 1));
    }


    public final void showQuestion() {
        // Throws IndexOutOfBoundsException if currentIndex has left the 0 to 24 range.
        Question q = questions.get(currentIndex);
        questionText.setText(q.text);
        // Set question image
        int imageResId = q.imageResId;
        // Set on every call so the image reappears even if it was hidden earlier.
        questionImage.setVisibility(View.VISIBLE); // Make sure it's shown
        questionImage.setImageResource(imageResId);

        // Removes the old cards first; skipping this would stack each new question's options under
        // the previous ones.
        optionsContainer.removeAllViews();



        // Builds one card per entry of q.options, so the four-option question gets four cards.
        for (int i = 0; i < q.options.length; i++) {
            final int index = i;

            CardView card = new CardView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins, padding, radius and elevation are raw pixel values; the text size below is
            // in sp.
            params.setMargins(0, 16, 0, 16);
            card.setLayoutParams(params);
            card.setRadius(12f);
            card.setCardElevation(6f);
            card.setCardBackgroundColor(getResources().getColor(R.color.my_card_bg));

            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView optionText = new TextView(this);
            optionText.setText(q.options[i]);
            optionText.setPadding(16, 8, 16, 8);
            optionText.setTextSize(18f);
            optionText.setTextColor(getResources().getColor(android.R.color.black));
            optionText.setGravity(4);

            // Wrap before overlapping
            optionText.setMaxLines(3); // adjust as needed
            // Text beyond three lines is cut without an ellipsis.
            optionText.setEllipsize(null); // disable ellipsis
            // WRAP_CONTENT width with no weight places the tick directly after the text rather
            // than at the row's right edge.
            optionText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView tick = new ImageView(this);
            tick.setImageResource(R.drawable.greencheckicon);
            // GONE means the tick takes no room until it is made visible.
            tick.setVisibility(View.GONE);
            tick.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            layout.addView(optionText);
            layout.addView(tick);
            card.addView(layout);

            // Click listener
            layout.setOnClickListener(new OptionClickListener(
                    this, index, card, tick, 1));

            // Cards join the container in loop order, matching the option indices handed to their
            // listeners.
            optionsContainer.addView(card);
        }
    }





    public final void finishQuiz() {
        // Stops the countdown before leaving so it cannot fire once ResultsActivity is open.
        quizTimer.cancel();
        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        // userAnswers is sent with whatever entries it holds at this point.
        intent.putExtra("userAnswers", userAnswers);
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // finish() leads to onDestroy, which calls cancel on the already-cancelled timer;
        // CountDownTimer.cancel has no further effect then.
        finish();
    }

    @Override
    public final void onDestroy() {
        // quizTimer is assigned in onCreate, so here it holds the countdown started there.
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        quizTimer.cancel();
    }
}
