/*
 * Runs an eight-minute quiz over ten picture questions. onCreate fills questions, draws the first
 * one with showQuestion and starts a QuizCountdown. Each answer card gets a
 * SelectionClickListener, and the two buttons get DiagramTest6NavListener instances; all of them
 * hold this activity and change its public fields. finishQuiz stops the countdown and hands the
 * score, answers and questions to ResultsActivity, and onDestroy also stops the countdown if the
 * screen ends first.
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

import app.quiz.DiagramTest6NavListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;
import app.quiz.SelectionClickListener;
import f.h;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Timed quiz over 10 picture questions, gathered from the diagram questions of the provisional
 * tests. Its fields are public so the navigation listener, the selection listener and the
 * countdown given this activity can reach them.
 */
public class DiagramTest6 extends h {

    public TextView questionText, timerText;
    public ImageView questionImage;
    public LinearLayout answersLayout;
    public Button nextButton, prevButton;
    public CountDownTimer timer;
    public ArrayList<Question> questions;
    /**
     * Starts empty; nothing in this class adds to it, and finishQuiz sends it to ResultsActivity
     * as it stands.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * Starts at 0, so the showQuestion call in onCreate draws question 1; a new activity instance,
     * as after recreation, starts over here.
     */
    public int currentIndex = 0;
    /**
     * Passed unchanged to ResultsActivity by finishQuiz.
     */
    public int score = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagram_test6);
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

        questionText = findViewById(R.id.questionText);
        timerText = findViewById(R.id.timerText);
        questionImage = findViewById(R.id.questionImage);
        answersLayout = findViewById(R.id.answersLayout);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);

        // Both lists are rebuilt on each onCreate, so a recreated screen starts the quiz over with
        // an empty answer list.
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Copied from Test10, Test15, Test8 and Test5, renumbered from 1.
        questions.add(new Question("1. Which car has the right of way?", new String[]{"Car A", "Car B", "Both of them"}, 0, R.drawable.diagram_10, "Car A because it's already circulating."));
        // The third argument matches the option the explanation names, counted from 0: here 1 is
        // "Car B".
        questions.add(new Question("2. Which car has the right of way?", new String[]{"Car A", "Car B", "Both of them"}, 1, R.drawable.diagram_21, "Car B because A has to stop for a car on its right."));
        questions.add(new Question("3. Which car goes first?", new String[]{"Car A", "Car B", "Both of them"}, 1, R.drawable.diagram_23, "Car B because A must never turn right in front of oncoming."));
        questions.add(new Question("4. Which car is breaking the law, assuming both vehicles are moving?", new String[]{"Car A", "Car B", "None of them"}, 1, R.drawable.diagram_26, "Car B because it has a stop Sign."));
        questions.add(new Question("5. Which car is breaking the law assuming vehicles are moving?", new String[]{"Car A", "Car B", "Car C"}, 2, R.drawable.diagram_34, "Car C has a GiveWay Sign, so it must stop."));
        questions.add(new Question("6. Which car goes last?", new String[]{"Car A", "Car B", "Car C"}, 1, R.drawable.diagram_32, "Car B because it has a GiveWay Sign on its way."));
        questions.add(new Question("7. Which cars can move without breaking the law?", new String[]{"Both Car A and B", "Car A and Car C", "Car B only"}, 0, R.drawable.diagram_33, "A and B because they are already in the traffic circle."));
        questions.add(new Question("8. Which car has the right of way?", new String[]{"Car A", "Car B", "Car C"}, 2, R.drawable.diagram_15, "Car C because it has no vehicle approaching from the right."));
        questions.add(new Question("9. Which car has the right of way?", new String[]{"Car A", "Car B", "Both"}, 1, R.drawable.diagram_12, "Car B because it's already circulating."));
        questions.add(new Question("10. Which car must give the right of way?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.diagram_24, "Car B has a GiveWay Sign on its way, so it give right of way to Car A."));

        // The first question is drawn before the countdown is created, so timer is still null
        // during this call.
        showQuestion();

        // 8 minutes is 480,000 ms. The 7 is the same number passed to SelectionClickListener in
        // showQuestion.
        timer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), 7).start();

        // 0 goes on the next button and 1 on the previous button.
        nextButton.setOnClickListener(new DiagramTest6NavListener(this, 0));
        prevButton.setOnClickListener(new DiagramTest6NavListener(this, 1));
    }

    /**
     * currentIndex must stay within 0..9 here. Each call replaces the previous question's cards.
     */
    public final void showQuestion() {
        Question q = questions.get(currentIndex);
        questionText.setText(q.text);

        // Visibility is set on every call, so the picture shows whatever state the view was in
        // before.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(q.imageResId);

        // Without this, each call would append a new set of cards below the old ones.
        answersLayout.removeAllViews();

        // One card per option: text first, tick icon second, as SelectionClickListener expects.
        for (int i = 0; i < q.options.length; i++) {
            CardView cardView = new CardView(this, null);
            LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins, radius, elevation and padding given as plain numbers are in pixels, while
            // setTextSize(18) below is in scaled pixels.
            cardLayoutParams.setMargins(0, 16, 0, 16);
            cardView.setLayoutParams(cardLayoutParams);
            cardView.setRadius(12);
            cardView.setCardElevation(6);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.option_unselected));

            LinearLayout innerLayout = new LinearLayout(this);
            innerLayout.setOrientation(LinearLayout.HORIZONTAL);
            innerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView answerText = new TextView(this);
            answerText.setText(q.options[i]);
            answerText.setPadding(16, 8, 16, 8);
            answerText.setTextSize(18);
            answerText.setTextColor(getResources().getColor(android.R.color.black));
            answerText.setGravity(4);
            // Long options wrap to at most three lines.
            answerText.setMaxLines(3);
            answerText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView answerIcon = new ImageView(this);
            answerIcon.setImageResource(R.drawable.check_mark);
            answerIcon.setVisibility(View.GONE);
            OptionRow.sizeIconAndAddText(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    answerIcon,
                    innerLayout, answerText);
            // The icon is added after sizeIconAndAddText returns, so it is the last child of the
            // row.
            innerLayout.addView(answerIcon);

            cardView.addView(innerLayout);
            // The listener goes on innerLayout, which fills the card's width, and it is given i,
            // the index of this option in q.options.
            innerLayout.setOnClickListener(new SelectionClickListener(this, i, cardView, answerIcon, 7));
            answersLayout.addView(cardView);
        }
    }

    public final void finishQuiz() {
        // Stops the countdown before leaving; it would keep firing after finish() otherwise.
        timer.cancel();
        // With 7 right answers, the extras read score 7 and totalQuestions 10.
        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // The cast picks the putExtra(String, Serializable) overload, so the questions go as a
        // Question[] rather than as the ArrayList.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // finish() takes the quiz off the back stack, so Back from the results does not return to
        // it.
        finish();
    }

    @Override
    public final void onDestroy() {
        // Calling cancel again after finishQuiz has already done so is harmless.
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        timer.cancel();
    }
}
