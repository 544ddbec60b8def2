/*
 * Runs a timed multiple-choice quiz on a second fixed set of questions. onCreate binds the views,
 * builds the list, draws the first question and starts an eight-minute QuizCountdown. showQuestion
 * turns the current question into a column of tappable cards, each row wired to a
 * SelectionClickListener with its option index. Navigation goes through two Signs4NavListener
 * objects on the buttons, and showResults cancels the countdown and hands score, question count,
 * answers and the questions to ResultsActivity before closing. Order matters: the layout is set
 * before views are looked up, and the list is filled before the first draw.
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

import app.quiz.OptionRow;

import f.h;

import app.quiz.Signs4NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Quiz screen that shows a fixed list of questions one at a time, using the activity_signs4 layout.
 * currentIndex picks the question on screen. The fields are public, and the listeners are handed
 * this activity, so they can reach them.
 */
public class Signs4 extends h {
    /**
     * The quiz opens on this position, the first entry added in onCreate.
     */
    public static final int START_INDEX = 0;
    public TextView questionText;
    public TextView titleText;
    public ImageView signImage;
    public LinearLayout answersLayout;
    /**
     * Holds the QuizCountdown started in onCreate; it is assigned after the first showQuestion,
     * and showResults and onDestroy both cancel it.
     */
    public CountDownTimer timer;
    public Button nextButton;
    public Button prevButton;
    /**
     * Built once per onCreate; currentIndex picks by list position, so the numbers typed into the
     * question strings play no part in lookup.
     */
    public ArrayList<Question> questions;
    /**
     * Valid values are 0 to 25 for the 26 entries below; anything else makes questions.get throw
     * IndexOutOfBoundsException in showQuestion.
     */
    public int currentIndex = START_INDEX;
    /**
     * Starts empty; showResults passes it on under the key userAnswers exactly as it stands at
     * that call.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * Read only by showResults in this class, where it becomes the score extra.
     */
    public int score = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views can only be found after setContentView; before it findViewById returns null. This
        // screen uses activity_signs4, so every id below must exist in that layout.
        setContentView(R.layout.activity_signs4);

        getWindow().setStatusBarColor(getResources().getColor(R.color.primary_color));

        questionText = findViewById(R.id.questionText);
        titleText = findViewById(R.id.screen_title);
        signImage = findViewById(R.id.signImage);
        answersLayout = findViewById(R.id.answersContainer);
        // Ids are crossed against the names: left_button becomes nextButton and right_button
        // becomes prevButton, and the listeners keep that pairing.
        nextButton = findViewById(R.id.left_button);
        prevButton = findViewById(R.id.right_button);

        // savedInstanceState is not read, so after a recreation the lists, score and currentIndex
        // all begin anew.
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Each entry: text, three options, an int from 0 to 2, a drawable, and a note string;
        // entries without a sign picture reuse R.drawable.inapp.
        questions.add(new Question("1. A robot ahead sign is in which class of signs?", new String[]{"Informative Signs", "Danger Warning Signs", "Regulatory Signs"}, 1, R.drawable.traffic_sign16, "Download the Pro Version for more"));
        questions.add(new Question("2. Which of the following are classes of road signs and signals in Zimbabwe?", new String[]{"Traffic Lights Signals", "Danger Warning Signs", "All of the above"}, 2, R.drawable.inapp, "Download the Pro Version for more"));
        questions.add(new Question("3. This sign means…", new String[]{"Use of road restricted to vehicles whose GVM or GCM exceeds 10t", "Vehicles with less than 10 trailers are only allowed", "This is where 10 tonne vehicles park"}, 0, R.drawable.traffic_vslocaltraffic, "Download the Pro Version for more"));
        questions.add(new Question("4. This sign means…", new String[]{"Warning of a physical barrier ahead", "Railway crossing ahead", "Warning of a grid ahead"}, 0, R.drawable.traffic_signgate, "Download the Pro Version for more"));
        questions.add(new Question("4. What does this symbol mean on direction signs?", new String[]{"Bus Stop", "National Flag","Border Post"}, 2, R.drawable.traffic_general1, "Download the Pro Version for more"));
        questions.add(new Question("5. At what speed should you travel when you see this sign?", new String[]{"80km/hr on all other roads in the area", "80km/hr on the main road", "60km on the main road"}, 1, R.drawable.traffic_mini_van1, "Download the Pro Version for more"));
        questions.add(new Question("6. When approaching an intersection that has a stop sign on my way", new String[]{"I don’t necessarily have to stop if the road is clear", "I stop and proceed when the road is clear on both sides", "I give way to the vehicles approaching from right only"}, 1, R.drawable.traffic_scene2, "Download the Pro Version for more"));
        questions.add(new Question("7. Upon seeing this sign, I ...?", new String[]{"Maintain my speed, keeping well left", "Reduce speed", "None of the above"}, 1, R.drawable.traffic_sign7, "Download the Pro Version for more"));
        questions.add(new Question("8. A One-Way sign is under which class of signs and signals?", new String[]{"Informative Sign", "Danger Warning Sign", "Regulatory Sign"}, 0, R.drawable.traffic_common1, "Download the Pro Version for more"));
        questions.add(new Question("9. A rectangle is an insignia for...", new String[]{"Informative Signs", "Danger Warning Signs", "Regulatory Signs"}, 0, R.drawable.inapp, "Download the Pro Version for more"));
        questions.add(new Question("10. What does this sign tell you as a driver?", new String[]{"To give school children lift if I meet them", "Children are not allowed to be crossing on the road ahead", "Warning to look out for children crossing on the road ahead"}, 2, R.drawable.traffic_sign6, "Download the Pro Version for more"));
        questions.add(new Question("11. In which class of signs is a de-restriction sign?", new String[]{"Informative", "Regulatory", "Danger Warning"}, 0, R.drawable.traffic_signcar, "Download the Pro Version for more"));
        questions.add(new Question("12. This sign means….", new String[]{"Do not Overtake","No parallel parking","Overtake with Caution"}, 0, R.drawable.traffic_sign14, "Download the Pro Version for more"));
        questions.add(new Question("13. What does this sign mean?", new String[]{"Pedestrians should assist children crossing", "Drivers should exercise caution and watch out for children crossing", "Children should only cross with adults"}, 1, R.drawable.traffic_sign6, "Download the Pro Version for more"));
        questions.add(new Question("14. When approaching this sign I must…", new String[]{"Engage a low gear", "Engage a high gear", "Engage the Brakes continuously"}, 0, R.drawable.traffic_signrise, "Download the Pro Version for more"));
        questions.add(new Question("15. A one way sign is colored by …", new String[]{"Blue", "Black", "Green"}, 2, R.drawable.inapp, "Download the Pro Version for more"));
        questions.add(new Question("16. This sign means…", new String[]{"Warning of a physical barrier ahead", "Railway crossing ahead", "Warning of a grid ahead"}, 0, R.drawable.traffic_signgate, "Download the Pro Version for more"));
        questions.add(new Question("17. At a stop sign …", new String[]{"Stop immediately behind the stop line", "You do not necessarily have to stop", "Stop over the stop lines"}, 0, R.drawable.traffic_scene2, "Download the Pro Version for more"));
        questions.add(new Question("18. A circle is an insignia for …", new String[]{"Informative Signs", "Danger Warning Signs", "Regulatory Signs"}, 2, R.drawable.inapp, "Download the Pro Version for more"));
        questions.add(new Question("19. This sign is for .......", new String[]{"Weight restriction ", "Height restriction", "Width restriction"}, 2, R.drawable.traffic_sign21, "Download the Pro Version for more"));
        questions.add(new Question("20. What does this sign mean?", new String[]{"No through road", "You are not allowed to park here", "The previously imposed Speed Limit is cancelled"}, 2, R.drawable.traffic_shot1, "Download the Pro Version for more"));
        questions.add(new Question("21. Which class of sign is this?", new String[]{"Regulatory", "Danger Warning", "Carriageway Marking"}, 0, R.drawable.traffic_road_sign2, "Download the Pro Version for more"));
        questions.add(new Question("22. This sign means ....", new String[]{"Warning of a narrow grid ahead", "Warning of a narrow bridge", "Warning of Tollgate ahead"}, 1, R.drawable.traffic_sign10, "Download the Pro Version for more"));
        questions.add(new Question("23. At what speed should you travel when seeing this sign?", new String[]{"80km/hr on all other roads", "70km/hr on all other roads", "60km/hr on all other roads"}, 2, R.drawable.traffic_mini_van1, "Download the Pro Version for more"));
        questions.add(new Question("24. When seeing this sign it means...", new String[]{"Warning of a Steep Descent ahead", "Warning of a deep in the road", "Warning of a Steep Ascent ahead"}, 0, R.drawable.traffic_signrise, "Download the Pro Version for more"));
        questions.add(new Question("25 On seeing this sign I should …..", new String[]{"Make a U-turn and take another root", "Reduce speed and expect to be stopped", "Swerve quickly to the left"}, 1, R.drawable.traffic_signwr, "Download the Pro Version for more"));
        // Placed after the last add because it reads questions.get(0), which throws on an empty
        // list.
        showQuestion();

        // 8 minutes is 480000 ms; start() returns the same CountDownTimer object, so the field
        // refers to the running QuizCountdown. The 12 is the same value passed to each
        // SelectionClickListener.
        timer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), 12).start();

        // One listener class for both buttons, distinguished by 0 for nextButton and 1 for
        // prevButton.
        nextButton.setOnClickListener(new Signs4NavListener(this, 0));
        prevButton.setOnClickListener(new Signs4NavListener(this, 1));

    }

    /**
     * Redraws the question at currentIndex: text, image, and a fresh set of answer cards, so
     * repeated calls after an index change leave nothing from the prior question.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);
        questionText.setText(question.text);

        int imageRes = question.imageResId;
            // Always set VISIBLE, even for the shared inapp drawable, so a hidden state from
            // before does not carry over.
            signImage.setVisibility(View.VISIBLE);
            signImage.setImageResource(imageRes);


        // Clears the previous cards; otherwise each redraw would add three more below the old
        // ones.
        answersLayout.removeAllViews();

        // Three options per entry give three cards, added in option order so card position equals
        // option index i.
        for (int i = 0; i < question.options.length; i++) {
            // Create a CardView
            CardView cardView = new CardView(this);
            LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins, padding, radius and elevation take raw pixels here; only setTextSize(18)
            // uses sp.
            cardLayoutParams.setMargins(0, 16, 0, 16);
            cardView.setLayoutParams(cardLayoutParams);
            cardView.setRadius(12);  // Radius for the card corners
            cardView.setCardElevation(6);  // Elevation for shadow effect
            cardView.setCardBackgroundColor(getResources().getColor(R.color.whitish));


            LinearLayout itemLayout = new LinearLayout(this);
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);
            itemLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));


            TextView answerText = new TextView(this);
            answerText.setText(question.options[i]);
            answerText.setPadding(16, 8, 16, 8);
            answerText.setTextSize(18);
            answerText.setTextColor(getResources().getColor(android.R.color.black));
            answerText.setGravity(4);
            // Long options wrap to at most three lines and are cut after that, with no ellipsis
            // since ellipsizing is off.
            answerText.setMaxLines(3);
            answerText.setEllipsize(null);  // Disable ellipsizing

            // Set layout parameters for the TextView
            answerText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));


            // Hidden with GONE, so it takes no room and no option appears picked when the cards
            // are drawn.
            ImageView selectionIndicator = new ImageView(this);
            selectionIndicator.setImageResource(R.drawable.baseline_square_24);
            selectionIndicator.setVisibility(View.GONE);

            // Called before the indicator is added, so whatever the helper adds to itemLayout sits
            // before the indicator in the row.
            OptionRow.sizeIconAndAddText(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, selectionIndicator, itemLayout, answerText);
            itemLayout.addView(selectionIndicator);

            // The card holds a single child, the row, which carries all of the option's views.
            cardView.addView(itemLayout);


            // Set OnClickListener to handle selection
            itemLayout.setOnClickListener(new SelectionClickListener(this, i, cardView, selectionIndicator, 12));



            // Appended in loop order, which keeps the on-screen order equal to the option order.
            answersLayout.addView(cardView);  // Adding card view to the layout
        }
    }




    /**
     * Finishes the quiz: cancels the countdown, sends results to ResultsActivity, then closes this
     * screen.
     */
    public final void showResults() {
        // Cancelled before navigating, so the countdown sends no more ticks or finish callback
        // once the results open.
        timer.cancel();
        Intent intent = new Intent(this, ResultsActivity.class);
        // score and totalQuestions go as ints; totalQuestions is the list size, 26.
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // Sent as one Serializable Question[]; parcelling the Intent then requires every Question
        // element to serialize as well.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0])); // Ensure questions are serialized
        startActivity(intent);
        // Closes the quiz so Back from the results does not reopen it; the cancel in onDestroy
        // that follows has no further effect on an already cancelled timer.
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
