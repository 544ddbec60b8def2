/*
 * Runs a timed, twenty-five-question multiple-choice driving quiz on one screen, with a limit of
 * eight minutes and two navigation buttons. onCreate fills the question list, draws question
 * currentIndex through showQuestion, starts one TestCountdownTimer, wires the buttons to
 * Test8NavListener and requests a load through a_2.a. The public fields hold the state that the
 * listener objects, each handed this activity, share with showQuestion and finishQuiz. Only
 * finishQuiz and onDestroy cancel the countdown, and finishQuiz hands score, answers and questions
 * to ResultsActivity before closing the screen.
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

import f.h;

import app.quiz.OptionClickListener;
import app.quiz.TestCountdownTimer;
import app.quiz.Test8NavListener;
import app.quiz.AdLoadBinder;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import o1.a_2;

import y0.j_2;

/**
 * Nothing is restored from savedInstanceState, so a recreation starts over at question 0 with
 * score 0, a new countdown and a new ad load.
 */
public class Test8 extends h {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Selects the question on screen. showQuestion calls questions.get(currentIndex) with no
     * check, so the value must stay within 0 to 24 for this list.
     */
    public int currentIndex = 0;
    /**
     * Sent unchanged by finishQuiz as the "score" extra.
     */
    public int score = 0;
    public ArrayList<Question> questions;
    /**
     * Holds only the current question's cards, because showQuestion clears it before adding new
     * ones.
     */
    public LinearLayout answersContainer;
    public Button buttonOne, buttonTwo;
    public TextView questionText, titleText;
    public ImageView signImage;
    /**
     * Created empty in onCreate. finishQuiz sends it as it stands, as the "userAnswers" extra.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * One countdown per activity instance, started in onCreate. There is no pause handling here,
     * so it keeps running while the screen is in the background.
     */
    public CountDownTimer timer;

    public a_2 interstitialAd;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in R.layout.activity_test8. Otherwise the matching
        // field is null and its first use throws.
        setContentView(R.layout.activity_test8);

        // Colours the status bar of this activity's window from R.color.status_bar_primary.
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

        questionText = findViewById(R.id.question_text);

        titleText = findViewById(R.id.title_text);

        signImage = findViewById(R.id.sign_image);
        answersContainer = findViewById(R.id.answer_buttons_container);

        buttonOne = findViewById(R.id.nav_one_button);
        buttonTwo = findViewById(R.id.nav_two_button);

        // questions is filled next in display order, and userAnswers starts empty.
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // The add calls run in display order. The number at the start of each text is typed in,
        // not computed, so reordering entries means renumbering their text. The int after the
        // options is 0, 1 or 2 in every entry here, a valid position in a three-option array.
        // Entries using no_picture still show that drawable, because showQuestion always sets the
        // image.
        questions.add(new Question(
                "1. When travelling at 40km/hr, the reaction distance is…",
                new String[] {
                        "5.6M",
                        "11.2M",
                        "6.7M"
                },
                0, R.drawable.no_picture,
                "5.6M. See the Important Points."
        ));

        questions.add(new Question(
                "2. This sign means…",
                new String[]{
                        "Warning of a physical barrier ahead",
                        "Railway crossing ahead",
                        "Warning of a grid ahead"
                },
                0,
                R.drawable.barrier_warning_sign,
                "Warning of a physical barrier ahead."
        ));

        questions.add(new Question(
                "3. A triangle is an insignia for…",
                new String[]{
                        "Informative Signs",
                        "Danger Warning Signs",
                        "Regulatory Signs"
                },
                1, R.drawable.no_picture,
                "Danger Warning Signs."
        ));

        questions.add(new Question(
                "4. At a stop sign …",
                new String[]{
                        "Stop immediately behind the stop line",
                        "You do not necessarily have to stop",
                        "Stop over the stop lines"
                },
                0, R.drawable.stop_sign_picture,
                "Always stop at a Stop Sign."
        ));

        questions.add(new Question(
                "5. A circle is an insignia for …",
                new String[]{
                        "Informative Signs",
                        "Danger Warning Signs",
                        "Regulatory Signs"
                },
                2, R.drawable.no_picture,
                "Regulatory Signs."
        ));

        questions.add(new Question(
                "6. A heavy vehicle is a vehicle exceeding?",
                new String[]{
                        "2300 KGs Net Mass",
                        "1200 KGs Net Mass",
                        "2500 KGs Net Mass"
                },
                0, R.drawable.no_picture,
                "2300 KGs Net Mass. See Important Points Section."
        ));

        questions.add(new Question(
                "7. Persons under the age of seventeen years are allowed to drive class two motor vehicles?",
                new String[]{
                        "Yes",
                        "No",
                        "If they have a defensive Drivers’ License"
                },
                1, R.drawable.no_picture,
                "18 years and above are allowed to driver Class 2."
        ));

        questions.add(new Question(
                "8. Applicants for classes 1, 2 and 5 must be from what age?",
                new String[]{
                        "14 Years",
                        "16 Years",
                        "18 Years"
                },
                2, R.drawable.no_picture,
                "18 Years."
        ));

        questions.add(new Question(
                "9. Do you switch on your lights when travelling at 6:00AM?",
                new String[]{
                        "It depends on visibility",
                        "No",
                        "Yes"
                },
                2, R.drawable.no_picture,
                "Lights must be switched on from 5:30pm to 06:30AM."
        ));

        questions.add(new Question(
                "10. What is the use of the hand brake or parking brake?",
                new String[]{
                        "To keep the vehicle stationary",
                        "To reduce speed",
                        "To hold the car still when it is halted or parked"
                },
                2, R.drawable.no_picture,
                "To hold the car still when it is halted or parked."
        ));

        questions.add(new Question(
                "11. A faulty steering has how many degrees of free play?",
                new String[]{
                        "35 Degrees",
                        "45 Degrees",
                        "55 Degrees"
                },
                1, R.drawable.no_picture,
                "45 Degrees."
        ));

        questions.add(new Question(
                "12. When going down a hill, …",
                new String[]{
                        "Drive at the extreme left",
                        "Engage a high gear",
                        "Engage a low gear"
                },
                2, R.drawable.steep_descent_sign,
                "Engage a low gear."
        ));

        questions.add(new Question(
                "13. If you see an L-Plate displayed on vehicles in front of you, what do you do?",
                new String[]{
                        "Put on your hazards",
                        "Increase speed and overtake",
                        "Reduce speed and exercise caution"
                },
                2, R.drawable.no_picture,
                "Reduce speed and exercise caution."
        ));

        questions.add(new Question(
                "14. Which car has the right of way?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Car C"
                },
                2, R.drawable.diagram_15,
                "Car C because it has no vehicle approaching from the right."
        ));

        questions.add(new Question(
                "15. Which car must give right of way?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Both"
                },
                0, R.drawable.diagram_21,
                "Car A because B is approaching from its right."
        ));

        questions.add(new Question(
                "16. Which car has the right of way?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Both"
                },
                1, R.drawable.diagram_12,
                "Car B because it's already circulating."
        ));

        questions.add(new Question(
                "17. Before reversing a vehicle from a parking place I must?",
                new String[]{
                        "Adjust the rear view mirror",
                        "Ensure that the hand-brake is firmly on",
                        "Check underneath the car"
                },
                2, R.drawable.no_picture,
                "Always check underneath the car before reversing."
        ));

        questions.add(new Question(
                "18. Which car has the right of way?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Both"
                },
                0, R.drawable.diagram_20,
                "Car A because B must stop for a car approaching from its right."
        ));

        questions.add(new Question(
                "19. Which car must stop?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Any of them"
                },
                0, R.drawable.diagram_02,
                "Car A must stop because there is GiveWay Sign."
        ));

        questions.add(new Question(
                "20. Which lane of the road should we keep when driving at low speed?",
                new String[]{
                        "The Centre Lane",
                        "The Left Lane",
                        "The Right Lane"
                },
                1, R.drawable.no_picture,
                "The Left Lane."
        ));

        questions.add(new Question(
                "21. For which traffic would I stop at a T stop sign?",
                new String[]{
                        "Traffic approaching from my right",
                        "Traffic approaching from both sides",
                        "Traffic approaching from my left"
                },
                1, R.drawable.t_junction_stop_sign,
                "From both sides."
        ));

        questions.add(new Question(
                "22. At what age is a female allowed to drive a heavy vehicle?",
                new String[]{
                        "16 Years",
                        "18 Years",
                        "21 Years"
                },
                1, R.drawable.no_picture,
                "18 Years for both sexes."
        ));

        questions.add(new Question(
                "23. The legal age for driving public vehicles is …. ",
                new String[]{
                        "16 Years",
                        "18 Years",
                        "25 Years"
                },
                2, R.drawable.no_picture,
                "25 Years for driving public vehicles."
        ));

        questions.add(new Question(
                "24. Which class of sign is this?",
                new String[]{
                        "Regulatory",
                        "Danger Warning",
                        "Carriageway Marking"
                },
                0, R.drawable.danger_warning_class_sign,
                "Regulatory."
        ));

        // Last of the 25 entries. The totalQuestions that finishQuiz sends follows
        // questions.size(), so the count needs no separate edit.
        questions.add(new Question(
                "25. You dip your lights at night ……?",
                new String[]{
                        "When driving in a properly lit street",
                        "When driving in a poorly lit street",
                        "When driving in the streets of a big city"
                },
                0, R.drawable.no_picture,
                "When driving in a properly lit street."
        ));

        // Puts question 0 on screen before timing begins.
        showQuestion();

        // The length is fixed here: TimeUnit.MINUTES.toMillis(8) = 480000 ms. This is the only
        // place a countdown starts, so nothing restarts it after a pause.
        timer = new TestCountdownTimer(this, TimeUnit.MINUTES.toMillis(8), 5).start();

        // Both buttons use the same listener class, and each holds this activity. The only
        // difference between them is the index passed in: 0 or 1.
        buttonOne.setOnClickListener(new Test8NavListener(this, 0));
        buttonTwo.setOnClickListener(new Test8NavListener(this, 1));

        // Load interstitial ad
        j_2 adRequest = new j_2();
        // The j_2 instance is wrapped in e_2 before being passed to a_2.a.
        e_2 adRequestWrapper = new e_2(adRequest);

        // The ad unit comes from R.string.test8_ad_unit_id, and the AdLoadBinder is given this
        // activity. No guard flag exists here, so every onCreate, recreations included, calls
        // a_2.a again.
        a_2.a(this, getString(R.string.test8_ad_unit_id), adRequestWrapper, new AdLoadBinder(this, 6));
    }
    
    /**
     * Redraws the screen for questions.get(currentIndex): the text, the image, then a new set of
     * unselected option cards. Callers set currentIndex before calling it. The previous cards and
     * their listeners are discarded, so no earlier selection is shown.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);
        questionText.setText(question.text);

        // Update the sign image
        int imageRes = question.imageResId;
        // Set visible on every call, so every question shows an image, and text-only entries show
        // R.drawable.no_picture.
        signImage.setVisibility(View.VISIBLE); // show the ImageView
        signImage.setImageResource(imageRes);

        // Removes the previous cards first. Without this, each call would stack another three
        // cards below the old ones.
        answersContainer.removeAllViews();

        // Builds one card per option. The loop position is the index passed to
        // OptionClickListener, which runs 0 to 2 for these three-option entries.
        for (int i = 0; i < question.options.length; i++) {
            final int index = i;

            // Create a CardView
            CardView card = new CardView(this);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // These values are in pixels. A 16 px margin above and below each card gives 32 px
            // between neighbouring cards, because LinearLayout margins add together.
            cardParams.setMargins(0, 16, 0, 16);
            card.setLayoutParams(cardParams);
            card.setRadius(12);
            card.setCardElevation(6);
            // Every rebuilt card starts in R.color.option_unselected, with its check mark hidden.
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
            // A one-argument setTextSize uses sp, so 18 scales with the user's font setting.
            answerText.setTextSize(18);
            answerText.setTextColor(getResources().getColor(android.R.color.black));
            answerText.setGravity(4);
            answerText.setMaxLines(3); // allow up to 3 lines
            answerText.setEllipsize(null); // remove ellipsis so all text is visible

            // The width is WRAP_CONTENT with no weight, so the text takes only the width it needs
            // and the check mark follows directly after it.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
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
            // The check mark is added after the text, so it sits to the text's right. The row then
            // gets the click listener, which is handed this card, its check mark, the option index
            // and 5.
            innerLayout.addView(checkMark);

            // Add inner layout to CardView
            card.addView(innerLayout);

            // Click listener
            innerLayout.setOnClickListener(new OptionClickListener(this,index, card, checkMark, 5));

            // Add CardView to container
            answersContainer.addView(card);
        }
    }

    public final void finishQuiz() {
        // timer is set in onCreate, so finishQuiz must not run before it. Cancelling first stops
        // further ticks and the countdown's finish.
        timer.cancel();
        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        // totalQuestions follows questions.size(), which is 25 here.
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // The cast selects putExtra(String, Serializable). The array can be written only if every
        // Question is serializable.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // finish takes this screen off the back stack, so pressing Back from results does not
        // reopen the quiz.
        finish();
    }

    @Override
    public final void onDestroy() {
        // If finishQuiz has already cancelled the timer, the second cancel below changes nothing.
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        timer.cancel();
    }
}
