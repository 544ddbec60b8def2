/*
 * Runs a timed multiple-choice quiz of 25 questions and passes the outcome to ResultsActivity.
 * onCreate fills the question list, draws the first question through showQuestion, starts an
 * eight-minute QuizCountdown and attaches Test2NavListener objects to two buttons. showQuestion
 * rebuilds the option cards from currentIndex on every call. finishQuiz cancels the countdown,
 * sends score, userAnswers and the questions in an Intent and closes the screen, and onDestroy
 * cancels the countdown again.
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

import f.h;

import app.quiz.Test2NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * This class overrides neither onPause nor onResume, so once started in onCreate the countdown
 * keeps running until finishQuiz or onDestroy cancels it; state sits in public fields that the
 * objects built with this instance can reach.
 */
public class Test2 extends h {


    public TextView titleText;
    public TextView questionText;
    public LinearLayout answersContainer;
    public Button firstButton;
    public Button secondButton;

    public ImageView questionImage;

    public ArrayList<Question> questions; // List to hold questions

    /**
     * Created empty in onCreate; this class adds nothing to it, so any entries come from the
     * objects handed this instance.
     */
    public ArrayList<Integer> userAnswers; // List to hold user answers
    /**
     * Position in questions that showQuestion draws; valid values are 0 to 24 for the 25
     * questions, and anything else makes questions.get throw.
     */
    public int currentIndex = 0;
    /**
     * Read only when finishQuiz builds the Intent; this class itself never changes it from 0.
     */
    public int score = 0;
    /**
     * Assigned once in onCreate; finishQuiz and onDestroy both call cancel on it and so rely on
     * onCreate having run first.
     */
    public CountDownTimer countDownTimer; // Timer for quiz
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);

        getWindow().setStatusBarColor(getResources().getColor(R.color.MV_rain));

        // These lookups need the layout set just above, or each returns null; only two buttons are
        // looked up, matching the two listeners attached at the end of onCreate.
        questionText = findViewById(R.id.questionText);
        titleText = findViewById(R.id.titleText);

        questionImage = findViewById(R.id.questionImage);
        answersContainer = findViewById(R.id.answersContainer);
        firstButton = findViewById(R.id.firstButton);
        secondButton = findViewById(R.id.secondButton);

        // questions
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Each entry gives the prompt, three options, an int within 0–2, an image resource and a
        // closing string; all 25 entries have exactly three options, so showQuestion always builds
        // three cards here.
        questions.add(new Question("1. When you see this sign, at what speed should you travel?", new String[]{"100km/hr on all other roads in the area", "60km/hr on all other roads in the area", "60km on the main road"}, 1, R.drawable.arrow60, "The top Speed is for the main road while the bottom is for all other roads."));

        questions.add(new Question("2. When traveling at 60km/hr, the reaction distance is.....", new String[]{"8.3m", "16.7m", "27.7"}, 0, R.drawable.question30, "8.3M. Refer to the Important notes."));

        questions.add(new Question("3. When should a horn be used?", new String[]{"When attracting pedestrians' attention", "Only in emergency , for the safety/convenience of the public", "When the driver in front fails to move in time"}, 1, R.drawable.question30, "Only in emergencies."));

        questions.add(new Question("4. This sign is for .......", new String[]{"Weight restriction ", "Height restriction", "Width restriction"}, 2, R.drawable.widthrestriction, "Width Restriction."));

        questions.add(new Question("5. Which car moves last?", new String[]{"Car A", "Car B", "Car C"}, 2, R.drawable.fourcarstturns, "Car C. Refer to Important Notes."));

        questions.add(new Question("6.What does the amber sequence of a robot require you to do?", new String[]{"Give way to traffic approaching from your right", "Stop unless if it is not safe to do so", "Proceed Quickly before the red sequence"}, 1, R.drawable.question30, "Stop to ensure safety."));

        questions.add(new Question("7. What is the general Speed limit when driving in Urban areas?", new String[]{"60km/hr", "120km/hr", "80km/hr"}, 0, R.drawable.question30, "^)KM/hr."));

        questions.add(new Question("8. When overtaking an animal drawn wagon, which side of the road should you use?", new String[]{"The Right Side", "The Left Side", "Whichever Side is safe to overtake on"}, 2, R.drawable.question30, "Safest side."));

        questions.add(new Question("9. In a 3-traffic lane road, which lane should you travel when you intend to go straight ahead?", new String[]{"The Centre Lane", "The Left Lane", "The Right Lane"}, 0, R.drawable.question30, "The Centre Lane."));

        questions.add(new Question("10. When parked at a Lay-by, you should.....", new String[]{"Put on the Breaks", "Put on the interior lights", "Put off the Headlights and put on the Park Lights"}, 2, R.drawable.question30, "Put off the Headlights to avoid obstructing other drivers with flashing lights."));

        questions.add(new Question("11. Which car goes first?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.twocarsdifferentroads, "Car B. Because A has to give the car to its right precedence."));

        questions.add(new Question("12. A cyclist's safety device is ...", new String[]{"Crash Helmet", "Brakes", "Hooter"}, 0, R.drawable.question30, "Crash helmet is meant for the cyclist's safety."));

        questions.add(new Question("13. Which car has the right of way?", new String[]{"Car C", "Car B", "Car A"}, 0, R.drawable.fourcarsstop, "Car C because there is no car on its right to give way to."));

        questions.add(new Question("14. When do you use Fog Lights?", new String[]{"To reduce speed", "When there is heavy rain", "When there is mist"}, 2, R.drawable.question30, "During mist, we use Fog Lights."));

        questions.add(new Question("15. Before you drive a motor vehicle, you must have...", new String[]{"Certificate or Repair Card", "Driver's license or Learner's license", "Insurance Cover"}, 1, R.drawable.question30, "Driver's license or Learner's license."));

        questions.add(new Question("16. A broken white line on the road indicates that...", new String[]{"I may Overtake", "I may not Overtake", "I may not Stop"}, 0, R.drawable.question30, "When there is a broken line, you may overtake."));

        questions.add(new Question("17. What does this sign mean?", new String[]{"No through road", "You are not allowed to park here", "The previously imposed Speed Limit is cancelled"}, 2, R.drawable.speedderestriction, "Speed de-restriction."));

        questions.add(new Question("18.A D.D.C is valid for how long?", new String[]{"1 Year 6 Months", "48 Months", "24 Months"}, 1, R.drawable.question30, "48 Months. See Important Notes."));

        questions.add(new Question("19.Which car Has the Right of Way?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.twocarssameroad, "Car B becoz A can  never turn right in front of oncoming traffic."));

        questions.add(new Question("20.A 17-Year old may drive Class 5 Vehicles?", new String[]{"True", "False", "Only in Industrial Areas"}, 1, R.drawable.question30, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));

        questions.add(new Question("21.Zimbabwe is a .....", new String[]{"Cattle Country", "Chicken Country", "Goats Country"}, 0, R.drawable.question30, "Cattle Country."));

        questions.add(new Question("22. A Red Robot in Conjunction with a Green arrow pointing upwards means...", new String[]{"The Robot is not working", "You may proceed Straight ahead", "You may turn Right"}, 1, R.drawable.question30, "You may proceed Straight ahead."));

        questions.add(new Question("23. Which car goes first?", new String[]{"Ambulance", "Police Car", "Motorcade"}, 2, R.drawable.question30, "Motorcade precedes all other vehicles on the road."));

        questions.add(new Question("24.Which car has the right of way?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.roundabout, "Car B because it's already circulating."));

        questions.add(new Question("25.This Sign means...", new String[]{"Right turns are prohibited ", "The Road Curves ahead ", "U-Turns are prohibited"}, 2, R.drawable.uturnnotallowed, "U-Turns are prohibited."));



            // The first question is drawn while currentIndex is still 0, and the countdown starts
            // only after it is on screen. The limit of 8 minutes, 480,000 ms, is passed straight
            // in rather than kept in a field, and 27 is the same number each
            // SelectionClickListener receives.
            showQuestion();
            countDownTimer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), 27).start();

        // Both listeners share one class and differ only by the index, 0 or 1, they are built
        // with.
        firstButton.setOnClickListener(new Test2NavListener(this, 0));
        secondButton.setOnClickListener(new Test2NavListener(this, 1));
    }


    public final void showQuestion() {
        // Everything is built from questions.get(currentIndex), so whoever moves currentIndex
        // calls this afterwards to redraw; an index outside 0–24 throws here before any view
        // changes.
        Question question = questions.get(currentIndex);
        questionText.setText(question.text);

        int resId = question.imageResId;

        // setVisibility runs on every call, so the image is shown for each question whatever its
        // earlier state.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(resId);
        // Clear old buttons
        answersContainer.removeAllViews();
        // Loop through options

        for (int i = 0; i < question.options.length; i++) {
            // A final copy of i captured by this iteration's listener, so each card's handler
            // carries its own option index, 0, 1 or 2.
            final int answerIndex = i;

            // 1. The Main Card (The Box)
            androidx.cardview.widget.CardView card = new CardView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Pixel values not scaled by density: the 16 px top and bottom margins add up to 32 px
            // between neighbouring cards.
            params.setMargins(0, 16, 0, 16);
            card.setLayoutParams(params);

            card.setRadius(12);
            card.setCardElevation(6);
            card.setCardBackgroundColor(getResources().getColor(R.color.white));

            // 2. The Content Layout (Horizontal: Text + Icon)
            LinearLayout optionRow = new LinearLayout(this);
            optionRow.setOrientation(LinearLayout.HORIZONTAL);
            optionRow.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // 3. The Text
            TextView choiceText = new TextView(this);
            choiceText.setText(question.options[i]);
            choiceText.setPadding(16, 8, 16, 8);
            choiceText.setTextSize(18);
            choiceText.setTextColor(getResources().getColor(android.R.color.black));
            choiceText.setGravity(4);
            choiceText.setMaxLines(3); // Safe limit
            choiceText.setEllipsize(null);

            // Wrap-content width with no weight makes the text only as wide as its content, so the
            // icon sits right after the text rather than at the row's right edge.
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, // Width auto
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            choiceText.setLayoutParams(tvParams);

            // 4. The Icon (Initially Hidden)
            ImageView resultIcon = new ImageView(this);
            // GONE rather than INVISIBLE keeps the hidden icon from taking any space; the same
            // check drawable is set on every option.
            resultIcon.setImageResource(R.drawable.ic_check_round);
            resultIcon.setVisibility(View.GONE); // Invisible initially
            resultIcon.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // Assemble Row
            optionRow.addView(choiceText);
            optionRow.addView(resultIcon);
            card.addView(optionRow);

            // 5. Set Click Listener
            optionRow.setOnClickListener(new SelectionClickListener(
                    this, answerIndex, card, resultIcon, 27
            ));

            // The click listener sits on the row and holds this option's card and icon directly;
            // cards are appended in option order, so the container's child at position i is the
            // card for options[i].
            answersContainer.addView(card);


        }
    }

    /**
     * Needs onCreate to have run, since countDownTimer must be non-null; it cancels the countdown,
     * starts the results screen and closes this one, in that order.
     */
    public final void finishQuiz() {
        // Stop the timer so it doesn't run in the background on the next screen

        countDownTimer.cancel();

        // The Intent carries score, totalQuestions (25 here), the userAnswers list through the
        // Serializable overload of putExtra, and the questions as an array; extras are looked up
        // by these exact string keys.
        Intent intent = new Intent(Test2.this, ResultsActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);

        // Sent as one Serializable array, so Question must be serializable or writing the Intent
        // fails.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // Close the quiz activity so they can't go "back" to answer the questions again
        finish();

    }

    @Override
    public final void onDestroy() {
        // When finishQuiz has already run, finish leads here and cancel is called a second time on
        // the same timer, which CountDownTimer.cancel allows.
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        countDownTimer.cancel();
    }
}
