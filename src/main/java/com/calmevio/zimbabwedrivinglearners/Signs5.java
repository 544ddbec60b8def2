/*
 * Runs a timed multiple-choice quiz on road signs: onCreate fills a fixed list of 15 questions,
 * draws the one at currentIndex, starts an eight-minute countdown and attaches the two navigation
 * listeners. showQuestion rebuilds the question text, the sign image and one tappable card per
 * option from the shared fields. currentIndex, score and userAnswers are public state that the
 * listeners, which are given this activity, can read and change between redraws. finishQuiz stops
 * the countdown, sends score, answers and questions to ResultsActivity, and closes this screen.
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

import app.quiz.OptionRow;

import f.h;

import app.quiz.Signs5NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Signs5 extends h {

    public static final int DEFAULT_VALUE = 0;
    public TextView questionText, titleText;
    public ImageView signImage;
    public LinearLayout optionsLayout;
    public Button nextButton, prevButton;

    /**
     * Assigned in onCreate from QuizCountdown.start(); finishQuiz and onDestroy both cancel it, so
     * it has to be set before either of them runs.
     */
    public CountDownTimer timer;

    /**
     * List order is display order, and currentIndex indexes into it, so it must stay within 0 to
     * size()-1 (0 to 14 here) or the get in showQuestion throws IndexOutOfBoundsException.
     */
    public ArrayList<Question> questions;
    /**
     * Created empty and never added to in this class; it goes unchanged to ResultsActivity, so
     * anything that fills it does so through this public field.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * Starting at 0 makes the first screen show question 1.
     */
    public int currentIndex = 0;
    /**
     * This class only reads it, passing its current value as the score extra.
     */
    public int score = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, which return null without
        // it.
        setContentView(R.layout.activity_signs5);

        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

        questionText = findViewById(R.id.question_text);
        titleText = findViewById(R.id.header_title);
        signImage = findViewById(R.id.sign_image);
        optionsLayout = findViewById(R.id.options_layout);
        nextButton = findViewById(R.id.back);
        prevButton = findViewById(R.id.next);

        questions = new ArrayList<>();

        userAnswers = new ArrayList<>();

        questions.add(new Question("1. Seeing this sign means", new String[]{"I may Overtake", "I may not Overtake", "Warning of a narrow grid ahead" }, 1, R.drawable.overtaking_sign, "Download the Pro Version for more"));
        questions.add(new Question("2. What does this sign mean?", new String[]{"10KM to the next town", "Train trucks in the next 10KM", "Tollgate ahead" }, 2, R.drawable.distance_10km_sign, "Download the Pro Version for more"));
        questions.add(new Question("3. What does this sign mean?", new String[]{"I may Overtake with Caution", "No parallel parking", "Do not Overtake" }, 2, R.drawable.overtake_caution_sign, "Download the Pro Version for more"));
        // Text-only questions still carry a drawable, no_picture, because showQuestion always
        // makes the image visible and sets the question's resource.
        questions.add(new Question("4. A one-way sign is under which class of signs and signals?", new String[]{"Informative Sign", "Danger Warning Sign", "Regulatory Sign" }, 0, R.drawable.no_picture, "Download the Pro Version for more"));
        questions.add(new Question("5. What class of sign is this?", new String[]{"Danger warning", "Carriageway marking", "Regulatory" }, 2, R.drawable.danger_warning_class_sign, "Download the Pro Version for more"));
        questions.add(new Question("6. What does this sign mean?", new String[]{"Cyclists are forbidden from using the road", "A race track is available for cyclists", "No Cars allowed" }, 0, R.drawable.no_cycling_sign, "Download the Pro Version for more"));
        questions.add(new Question("7. At a give way sign, I shall\u2026", new String[]{"Stop and give way to oncoming traffic", "Give way to traffic approaching from both sides and proceed if the road is clear", "Give way to traffic approaching from the right" }, 1, R.drawable.no_picture, "Download the Pro Version for more"));
        questions.add(new Question("8. When seeing this sign it means", new String[]{"Warning of a Steep Descent ahead", "Warning of a Steep Ascent ahead", "Warning of a Dip in the road" }, 0, R.drawable.steep_descent_sign, "Download the Pro Version for more"));
        questions.add(new Question("9. This Sign means...", new String[]{"Right turns are prohibited", "The Road Curves ahead", "U-Turns are prohibited" }, 2, R.drawable.no_turning_sign, "Download the Pro Version for more"));
        questions.add(new Question("10. A one way sign is \u2026..", new String[]{"Danger Sign", "Warning Sign", "Command Sign" }, 2, R.drawable.one_way_class_sign, "Download the Pro Version for more"));
        questions.add(new Question("11. On seeing this sign I should \u2026..", new String[]{"Reduce speed and exercise caution", "Swerve quickly to the left", "Make a U-turn" }, 0, R.drawable.caution_warning_sign, "Download the Pro Version for more"));
        // This entry has four options, so showQuestion builds four cards for it instead of three.
        questions.add(new Question("12. What does this sign mean?", new String[]{"Pedestrians only allowed", "Pedestrian Crossing", "People stay in this area", "School children crossing" }, 1, R.drawable.pedestrian_sign, "Download the Pro Version for more"));
        questions.add(new Question("13. How many classes of road signs do we have?", new String[]{"30", "15", "5" }, 2, R.drawable.no_picture, "Download the Pro Version for more"));
        questions.add(new Question("14. What class is this sign?", new String[]{"Informative", "Regulatory", "Danger Warning" }, 0, R.drawable.informative_class_sign, "Download the Pro Version for more"));
        questions.add(new Question("15. This sign means\u2026", new String[]{"Warning of Y-Junction ahead", "Warning of side road ahead", "Warning of crossroads ahead" }, 1, R.drawable.side_road_warning_sign, "Download the Pro Version for more"));

        showQuestion();

        showQuestion();
        // 8 minutes converts to 480,000 ms, covering the whole quiz rather than each question.
        long totalQuizTime = TimeUnit.MINUTES.toMillis(8);
        // This count is the same 13 that showQuestion hands to each SelectionClickListener.
        int totalQuestions = 13;
        // CountDownTimer.start() returns the timer itself, so the field holds the running
        // countdown that is cancelled later.
        timer = new QuizCountdown(this, totalQuizTime, totalQuestions).start();

        // The second argument tells the two buttons apart: 0 for next, 1 for previous.
        nextButton.setOnClickListener(new Signs5NavListener(this, 0));
        prevButton.setOnClickListener(new Signs5NavListener(this, 1));
    }

    public final void showQuestion() {
        // currentIndex is read at call time, so a caller changes the index first and then calls
        // this to redraw.
        Question currentQuestion = questions.get(currentIndex);

        questionText.setText(currentQuestion.text);

        final int signImageId = currentQuestion.imageResId;

        signImage.setVisibility(View.VISIBLE);
        signImage.setImageResource(signImageId);

        // Clearing first stops the previous question's cards from piling up under the new ones.
        optionsLayout.removeAllViews();

        // One card per option; the loop index i is the option's position, the same numbering as
        // the correct-answer index in the Question.
        for (int i = 0; i < currentQuestion.options.length; i++) {

            CardView cardView = new CardView(this);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, 16 above and 16 below each card.
            cardParams.setMargins(0, 16, 0, 16);
            cardView.setLayoutParams(cardParams);
            cardView.setRadius(12);
            cardView.setCardElevation(6);
            // Every card starts in the unselected color; any change after a tap is left to the
            // click listener, which receives this card.
            cardView.setCardBackgroundColor(getResources().getColor(R.color.option_unselected));

            LinearLayout innerLayout = new LinearLayout(this);
            innerLayout.setOrientation(LinearLayout.HORIZONTAL);
            innerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView optionText = new TextView(this);
            optionText.setText(currentQuestion.options[i]);
            optionText.setPadding(16, 8, 16, 8);
            optionText.setTextSize(18);
            optionText.setTextColor(getResources().getColor(android.R.color.black));
            optionText.setGravity(4);
            optionText.setMaxLines(3);
            // With no ellipsis, text beyond three lines is clipped rather than ended with dots.
            optionText.setEllipsize(null);

            optionText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView feedbackIcon = new ImageView(this);
            feedbackIcon.setImageResource(R.drawable.check_mark);
            // The check mark is created GONE, so it takes no space and stays hidden until the
            // listener that receives it changes it.
            feedbackIcon.setVisibility(View.GONE);

            OptionRow.sizeIconAndAddText(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, feedbackIcon, innerLayout, optionText);
            // addView appends, so the icon comes after whatever the OptionRow call placed in the
            // horizontal row.
            innerLayout.addView(feedbackIcon);
            cardView.addView(innerLayout);

            // The listener sits on the inner row, not the card; it is given this activity, the
            // option index, the card, its icon and the count 13.
            innerLayout.setOnClickListener(new SelectionClickListener(this, i, cardView, feedbackIcon, 13));

            optionsLayout.addView(cardView);
        }

    }

    public final void finishQuiz() {

        // Cancelling before leaving stops further countdown callbacks while the results screen
        // opens.
        timer.cancel();

        Intent intent = new Intent(Signs5.this, ResultsActivity.class);
        intent.putExtra("score", score);
        // totalQuestions is the list size, 15 here.
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // The cast selects the Serializable overload of putExtra for the Question array.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));

        startActivity(intent);
        // finish() removes this screen from the back stack, so Back from the results does not
        // return to the finished quiz.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        timer.cancel();
    }
}
