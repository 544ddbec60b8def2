/*
 * Presents a timed quiz of twenty-two diagram questions. onCreate builds the question list, shows
 * the first entry, starts an eight-minute QuizCountdown and gives both buttons a
 * DiagramTest4NavListener. Every call to showQuestion redraws the diagram and a fresh set of
 * option cards for currentIndex, each with a SelectionClickListener. The countdown and the
 * listeners all receive this instance, so its public fields are the state they can reach.
 * showResults cancels the timer, bundles score, total, userAnswers and the questions into an
 * Intent for ResultsActivity, and ends this screen.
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

import app.quiz.DiagramTest4NavListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;
import app.quiz.SelectionClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * All fields and methods are public, so classes constructed with this instance can read and change
 * the quiz state and views.
 */
public class DiagramTest4 extends h {
    public static final int defaultFlag;
    public TextView questionText;
    public TextView titleText;
    public ImageView diagramImage;
    public LinearLayout optionsContainer;
    public Button nextButton;
    public Button prevButton;
    /**
     * Keeps the running countdown so that showResults and onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Ordered as added in onCreate; list position, not the number typed into each text, decides
     * which question currentIndex shows.
     */
    public ArrayList<Question> questions;
    /**
     * Starts empty and gets no entries in onCreate; showResults passes it unchanged to the Intent
     * as a Serializable ArrayList.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * Zero-based position of the current question. showQuestion indexes questions with it
     * unchecked, so valid values run from 0 to 21 here; anything else throws
     * IndexOutOfBoundsException.
     */
    public int currentIndex = 0;
    /**
     * Begins at 0; whatever it holds when showResults runs is sent as "score".
     */
    public int score = 0;

    static {
        defaultFlag = 0;
    }

    /**
     * The order matters: layout, then views, then questions, then the first draw, then the timer
     * and the buttons, since each step relies on the one before it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before findViewById, which finds nothing until the layout is set.
        setContentView(R.layout.activity_diagram_test4);
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

        questionText = findViewById(R.id.questionText);
        titleText = findViewById(R.id.titleText);
        diagramImage = findViewById(R.id.diagramImage);
        optionsContainer = findViewById(R.id.optionsContainer);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.btnSkip);

        // The lists are created before showQuestion, which calls questions.get(0) immediately and
        // would throw on an empty list.
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Arguments per entry: numbered text, three option strings, an int in the range 0 to 2, a
        // drawable and a shared trailing string. The numbers in the texts run from 1 to 22 and do
        // not follow the list positions by themselves.
        questions.add(new Question("1. Which car goes last?", new String[]{"Car A", "Car B", "It doesn’t matter"}, 0, R.drawable.diagram_18, "Download the Pro Version for more"));
        questions.add(new Question("2. Which car has the right of way?", new String[]{"Car A", "Car B", "Both of them"}, 0, R.drawable.diagram_10, "Download the Pro Version for more"));
        questions.add(new Question("3. Which car has the right of way?", new String[]{"Car A", "Car B", "Both of them"}, 1, R.drawable.diagram_21, "Download the Pro Version for more"));
        questions.add(new Question("4. Which car must stop?", new String[]{"Car A", "Car B", "Both of them"}, 0, R.drawable.diagram_35, "Download the Pro Version for more"));
        questions.add(new Question("5. Which car moves last?", new String[]{"Car A", "Car B", "Both of them"}, 0, R.drawable.diagram_02, "Download the Pro Version for more"));
        questions.add(new Question("6. Which car is breaking the law, assuming both vehicles are moving?", new String[]{"Car A", "Car B", "None of them"}, 1, R.drawable.diagram_26, "Download the Pro Version for more"));
        questions.add(new Question("7. Which car moves last?", new String[]{"Car A", "Car B", "Car C"}, 1, R.drawable.diagram_08, "Download the Pro Version for more"));
        // This entry uses no_picture; showQuestion still makes the image view visible and shows
        // that drawable.
        questions.add(new Question("8. Which car goes first?", new String[]{"Ambulance", "Police Car", "Motorcade"}, 2, R.drawable.no_picture, "Download the Pro Version for more"));
        questions.add(new Question("9. Which car goes first?", new String[]{"Car A", "Car B", "Both of them"}, 1, R.drawable.diagram_36, "Download the Pro Version for more"));
        questions.add(new Question("10. Which car must stop?", new String[]{"Car A", "Car B", "Both of them"}, 0, R.drawable.diagram_03, "Download the Pro Version for more"));
        questions.add(new Question("11. Which car has the right of way?", new String[]{"Car A", "Car B", "Car C"}, 2, R.drawable.diagram_15, "Download the Pro Version for more"));
        questions.add(new Question("12. Which car moves last?", new String[]{"Car A", "Car B", "Car C"}, 0, R.drawable.diagram_38, "Download the Pro Version for more"));
        questions.add(new Question("13. Which car has the right of way?", new String[]{"Car A", "Car B", "Both"}, 1, R.drawable.diagram_11, "Download the Pro Version for more"));
        questions.add(new Question("14. Which car has the right of way?", new String[]{"Car A", "Car B", "Car C"}, 1, R.drawable.diagram_23, "Download the Pro Version for more"));
        questions.add(new Question("15. Which car is breaking the law?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.diagram_24, "Download the Pro Version for more"));
        questions.add(new Question("16. Which car gives right of way?", new String[]{"Car B", "Car A", "Car C"}, 1, R.drawable.diagram_38, "Download the Pro Version for more"));
        questions.add(new Question("17. Which car goes last?", new String[]{"Car B", "Car A", "Car C"}, 1, R.drawable.diagram_27, "Download the Pro Version for more"));
        questions.add(new Question("18. Which car goes last?", new String[]{"Car B", "Car A", "Car C"}, 1, R.drawable.diagram_35, "Download the Pro Version for more"));
        questions.add(new Question("19. Which car goes last?", new String[]{"Car B", "Car A", "Car C"}, 0, R.drawable.diagram_25, "Download the Pro Version for more"));
        questions.add(new Question("20. Which car must give the right of way?", new String[]{"Car A", "Car B", "None"}, 0, R.drawable.diagram_18, "Download the Pro Version for more"));
        questions.add(new Question("21. Which car goes first?", new String[]{"Car A", "Car B", "None"}, 0, R.drawable.diagram_26, "Download the Pro Version for more"));
        // Several drawables repeat across entries: diagram_18 appears at questions 1 and 20,
        // diagram_02 at 5 and 22, diagram_26 at 6 and 21, diagram_35 at 4 and 18, and diagram_38
        // at 12 and 16.
        questions.add(new Question("22. Which car must stop?", new String[]{"Car A", "Car B", "Both of them"}, 0, R.drawable.diagram_02, "Download the Pro Version for more"));

        // The first question is drawn before the timer starts, so time only runs with a question
        // on screen.
        showQuestion();

        // 8 minutes gives 480,000 ms for the whole set of 22 questions.
        long timeLimitMillis = TimeUnit.MINUTES.toMillis(8);
        // The timer that start() returns is stored. The value 5 here is the same one each
        // SelectionClickListener receives in showQuestion.
        countDownTimer = new QuizCountdown(this, timeLimitMillis, 5).start();

        // One listener class serves both buttons. The second argument tells them apart: 0 for
        // next, 1 for previous.
        nextButton.setOnClickListener(new DiagramTest4NavListener(this, 0));
        prevButton.setOnClickListener(new DiagramTest4NavListener(this, 1));
    }

    /**
     * Replaces everything shown for the previous question. The new cards start unselected, so an
     * earlier choice does not appear again when a question is redrawn.
     */
    public final void showQuestion() {
        // currentIndex must already point inside questions; nothing here clamps it.
        Question q = questions.get(currentIndex);
        questionText.setText(q.text);

        int imgRes = q.imageResId;
        // Made visible on every call, whatever state it was left in, before the drawable changes.
        diagramImage.setVisibility(View.VISIBLE);
        diagramImage.setImageResource(imgRes);

        // Removes the previous question's cards; skipping this would leave them above the new
        // ones.
        optionsContainer.removeAllViews();

        // The option count sets the card count; all 22 entries here have three options.
        for (int i = 0; i < q.options.length; i++) {
            CardView card = new CardView(this);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // These margins, along with the radius, elevation and padding, are pixel values; the
            // 18f text size is in scaled pixels.
            cardParams.setMargins(0, 16, 0, 16);
            card.setLayoutParams(cardParams);
            card.setRadius(12f);
            card.setCardElevation(6f);
            // Each card is rebuilt in the unselected colour, whatever was chosen before.
            card.setCardBackgroundColor(getResources().getColor(R.color.option_unselected));

            LinearLayout cardContent = new LinearLayout(this);
            cardContent.setOrientation(LinearLayout.HORIZONTAL);
            cardContent.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            TextView tv = new TextView(this);
            tv.setText(q.options[i]);
            tv.setPadding(16, 8, 16, 8);
            tv.setTextSize(18f);
            tv.setTextColor(getResources().getColor(android.R.color.black));
            tv.setGravity(4);
            // Text longer than three lines is cut off with no ellipsis, because ellipsize is null.
            tv.setMaxLines(3);
            tv.setEllipsize(null);
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            ImageView marker = new ImageView(this);
            marker.setImageResource(R.drawable.check_mark);
            // Hidden with GONE, so the marker adds no width to the row until it is shown.
            marker.setVisibility(ImageView.GONE);
            marker.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            cardContent.addView(tv);
            cardContent.addView(marker);
            card.addView(cardContent);

            // The listener is attached to the full-width inner row and is given the option index
            // i, the card and its marker.
            cardContent.setOnClickListener(new SelectionClickListener(this, i, card, marker, 5));

            // Option order equals child order in optionsContainer.
            optionsContainer.addView(card);
        }
    }

    /**
     * Stops the countdown before leaving, so it cannot fire once the results are open.
     */
    public final void showResults() {
        countDownTimer.cancel();
        Intent i = new Intent(this, ResultsActivity.class);
        i.putExtra("score", score);
        // Sends the list size, 22, as the total, whatever number of questions was answered.
        i.putExtra("totalQuestions", questions.size());
        i.putExtra("userAnswers", userAnswers);
        // The array is sized from the list, and the Serializable cast selects that putExtra
        // overload; a Question that cannot be serialized makes writing the extras fail.
        i.putExtra("questions", (Serializable)questions.toArray(new Question[0]));
        startActivity(i);
        // Ending this screen keeps Back on the results from reopening the finished quiz.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        countDownTimer.cancel();
    }
}
