/*
 * Runs another timed 25-question multiple-choice driving quiz and sends the outcome to
 * ResultsActivity. onCreate fills the question list and shows the question at currentIndex. It
 * also starts an 8-minute countdown and attaches Next and Previous listeners that receive this
 * screen and can change its public fields. showQuestion redraws the option cards for currentIndex
 * on each call. finishQuiz stops the countdown, packs score, answers and questions into an Intent
 * and closes the screen, and onDestroy also stops the countdown when the screen ends some other
 * way.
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

import f.h;

import app.quiz.OptionClickListener;
import app.quiz.Question;
import app.quiz.Test6NavListener;
import app.quiz.TestCountdownTimer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Same timed quiz layout as Test5, without ads or a Watch Ad button. The time limit is given inline
 * in onCreate.
 */
public class Test6 extends h {
    public static final int BASE_SCORE = 0;
    public  ArrayList<Question> questions;
    public  TextView questionText, titleText;
    public  LinearLayout optionsContainer;
    public  ImageView questionImage;
    /**
     * showQuestion reads currentIndex, which must stay within 0..24 for the list built in onCreate
     * or questions.get throws. score starts at 0, and no method here changes it.
     */
    public int currentIndex = 0, score = 0;
    public Button nextButton, prevButton;
    public  CountDownTimer timer;
    /**
     * Created empty in onCreate and not filled anywhere in this class. finishQuiz sends it as it
     * stands.
     */
    public  ArrayList<Integer> userAnswers;

    /**
     * Views are looked up before showQuestion writes to them, and the list is filled before the
     * first showQuestion call reads questions.get(0).
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test6);
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

        questionText = findViewById(R.id.questionText);
        titleText = findViewById(R.id.titleText);

        questionImage = findViewById(R.id.questionImage);

        optionsContainer = findViewById(R.id.optionsContainer);
        // Through the listener codes set below, homeButton serves as Next and restartButton as
        // Previous.
        nextButton = findViewById(R.id.homeButton);
        prevButton = findViewById(R.id.restartButton);


        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();


        // Each entry gives the text, three options, the index of the correct option, a drawable
        // and an explanation. For example, question 3 has index 2, "Brakes", which its explanation
        // repeats.
        questions.add(new Question("1. What do you do at a detour?", new String[]{"You signal", "You slow down and follow instructions", "You stop"}, 1, R.drawable.no_picture, "Slow down and follow instructions."));
        questions.add(new Question("2. Tractors and caterpillars are in which class of motor vehicles?", new String[]{"Class 2", "Class 5", "Class 1"}, 1, R.drawable.no_picture, "Class 5."));
        questions.add(new Question("3. In emergency, we use\u2026", new String[]{"Hooter", "Accelerator", "Brakes"}, 2, R.drawable.no_picture, "Brakes."));
        questions.add(new Question("4. What does this symbol mean on direction signs?", new String[]{"Bus Stop", "National Flag", "Border Post"}, 2, R.drawable.direction_sign_symbol, "Border Post sign."));
        questions.add(new Question("5. At what speed should you travel when you see this sign?", new String[]{"100km/hr on all other roads in the area", "60km/hr on all other roads in the area", "60km on the main road"}, 1, R.drawable.speed_limit_end_sign, "The top Speed is for the main road while the bottom is for all other roads."));
        // Questions 6 and 14 both use diagram_07, and both expect index 0, Car A.
        questions.add(new Question("6. Which car has the right of way?", new String[]{"Car A", "Car B", "Both of them"}, 0, R.drawable.diagram_07, "Car A because B has to give way."));
        questions.add(new Question("7. A driver of a public service vehicle is required to undergo retesting every\u2026", new String[]{"6 Months", "5 Years", "2 Years"}, 1, R.drawable.no_picture, "5 Years."));
        questions.add(new Question("8. When there are three traffic lanes, in which lane should you travel when you intend to go straight ahead?", new String[]{"The Left Lane", "The Right Lane", "The Centre Lane"}, 2, R.drawable.no_picture, "The Centre Lane."));
        questions.add(new Question("9. A rectangle is an insignia for \u2026", new String[]{"Danger Warning Signs", "Informative Signs", "Regulatory Signs"}, 1, R.drawable.no_picture, "Informative."));
        questions.add(new Question("10. Which vehicle is used by class 2 driving students?", new String[]{"UD Truck", "5000kg 7m Truck", "Hino Truck"}, 1, R.drawable.no_picture, "5000kg 7m Truck."));
        // Stopping distances here and in questions 17 and 19 come from a table outside this
        // screen. The code only stores the option index it treats as correct: 1 for 18M, 130M and
        // 8.3M.
        questions.add(new Question("11. When travelling at 40km/hr, the total stopping distance is \u2026", new String[]{"36M", "18M", "20M"}, 1, R.drawable.no_picture, "18M. See the Important Notes."));
        questions.add(new Question("12. At a Zebra variety I \u2026", new String[]{"Stop for school children crossing only", "Give precedence to crossing pedestrians", "Stop every time"}, 1, R.drawable.no_picture, "Give precedence to crossing pedestrians"));
        questions.add(new Question("13. When approaching an intersection that has a stop sign on my way", new String[]{"I don\u2019t necessarily have to stop if the road is clear", "I stop and proceed when the road is clear on both sides", "I give way to the vehicles approaching from right only"}, 1, R.drawable.t_junction_stop_sign, "You have to Stop at a Stop Sign always."));
        questions.add(new Question("14. Which car has the right of way?", new String[]{"Car A", "Car C", "Both of them"}, 0, R.drawable.diagram_07, "Car A. Refer to the Important Guidelines in this App."));
        questions.add(new Question("15. What does this sign mean?", new String[]{"Warning of a railway crossing ahead", "Warning of a giveway or stop sign ahead", "Warning of crossroads ahead"}, 1, R.drawable.level_crossing_warning_sign, "Warning of a giveway or stop sign ahead."));
        questions.add(new Question("16. Which car goes last?", new String[]{"Car B", "Car A", "None"}, 1, R.drawable.diagram_18, "Car A."));
        questions.add(new Question("17. When travelling at 120km/hr, the total stopping distance is\u2026", new String[]{"16M", "130M", "113.3M"}, 1, R.drawable.no_picture, "130M."));
        questions.add(new Question("18. A One-Way sign is under which class of signs and signals?", new String[]{"Informative Sign", "Danger Warning Sign", "Regulatory Sign"}, 0, R.drawable.one_way_class_sign, "Informative."));
        questions.add(new Question("19. When travelling at a speed of 60km/hr the reaction distance is\u2026", new String[]{"16.7M", "8.3M", "27.7M"}, 1, R.drawable.no_picture, "8.3M."));
        questions.add(new Question("20. Which car has the right of way?", new String[]{"Car B", "Car A", "None"}, 0, R.drawable.diagram_19, "Car B it's approaching from the right A."));
        questions.add(new Question("21. Which vehicle does not have a reverse gear?", new String[]{"Tractor", "Motor-cycle", "Combine Harvester"}, 1, R.drawable.no_picture, "Motor-cycle."));
        questions.add(new Question("22. At a fixed flashing Amber robot\u2026.?", new String[]{"Always give way to traffic approaching from your right", "Stop unless it is not safe to do so", "Proceed provided I am going straight"}, 0, R.drawable.no_picture, "Always give way to traffic approaching from your right."));
        questions.add(new Question("23. Which foot pedal is found on your right?", new String[]{"Clutch", "Accelerator", "Hand Brake"}, 1, R.drawable.no_picture, "Accelerator."));
        questions.add(new Question("24. What do you do when you meet a policeman regulating traffic?", new String[]{"Produce your license", "Wave your hand in form of a circle", "Follow the signals of the policeman"}, 2, R.drawable.no_picture, "Follow his signals."));
        questions.add(new Question("25. The amber sequence of a robot requires you to\u2026", new String[]{"Proceed quickly before the red sequence", "Stop unless it is not safe to do so", "Give way to traffic approaching from your right"}, 1, R.drawable.no_picture, "Stop unless it is not safe to do so."));



        // The first question is shown with currentIndex 0 before the countdown starts.
        showQuestion();
        // TimeUnit.MINUTES.toMillis(8L) is 480000 ms. The 3 is also passed to OptionClickListener
        // in showQuestion. This is the screen's only countdown: it is started once and cancelled
        // only in finishQuiz and onDestroy.
        timer = new TestCountdownTimer(this, TimeUnit.MINUTES.toMillis(8L), 3).start();

        // Navigation Buttons
        nextButton.setOnClickListener(new Test6NavListener(this, 0));
        // One listener class for both buttons, where 0 is next and 1 is previous. Keep the codes
        // distinct.
        prevButton.setOnClickListener(new Test6NavListener(this, 1));
    }

    /**
     * Clears optionsContainer and builds one card per option of the question at currentIndex. Each
     * card's inner row gets its own listener holding the option index, the card and its check
     * mark.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);
        questionText.setText(question.text);

        // Show the question image
        int imageRes = question.imageResId;
        // Visibility is set on every call, so questions with no diagram still show the no_picture
        // drawable.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(imageRes);

        // Without this, the cards from the previous question would stay in the container alongside
        // the new ones.
        optionsContainer.removeAllViews();

        for (int i = 0; i < question.options.length; i++) {
            CardView cardView = new CardView(this, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // These margins, along with the radius, elevation and padding below, are raw pixels,
            // so they change with screen density. The text size of 18 is in sp.
            layoutParams.setMargins(0, 16, 0, 16);
            cardView.setLayoutParams(layoutParams);
            cardView.setRadius(12);
            cardView.setCardElevation(6);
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
            // Text wraps to at most three lines. With ellipsize set to null, anything beyond that
            // is cut off with no ellipsis.
            option.setMaxLines(3);
            option.setEllipsize(null);
            // Uses WRAP_CONTENT width with no weight, so the check mark follows the text directly
            // instead of being pushed to the row's right edge.
            option.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView checkMark = new ImageView(this);
            checkMark.setImageResource(R.drawable.check_mark);
            // Stays GONE, taking no space, until a click handler makes it visible.
            checkMark.setVisibility(View.GONE);
            checkMark.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            layout.addView(option);
            layout.addView(checkMark);
            cardView.addView(layout);

            // Clicks land on the inner row. The listener gets the option index i, the card and the
            // check mark it may restyle, plus the same 3 passed to the timer.
            layout.setOnClickListener(new OptionClickListener(this, i, cardView, checkMark, 3));

            optionsContainer.addView(cardView);
        }
    }

    /**
     * timer is always set in onCreate before the listeners exist, so it is non-null here.
     * Cancelling it first keeps the countdown from firing after the results open.
     */
    public final void finishQuiz() {
        timer.cancel();
        Intent intent = new Intent(Test6.this, ResultsActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // The cast selects the Serializable overload of putExtra. The array itself is
        // Serializable, but writing the extra also serialises each Question inside it.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // Closing the quiz means pressing Back from results does not return to it. onDestroy then
        // cancels the timer a second time, which has no further effect on a CountDownTimer that is
        // already cancelled.
        finish();
    }

    /**
     * timer is non-null here whenever onCreate completed, since it is assigned there and never
     * cleared.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        timer.cancel();
    }
}
