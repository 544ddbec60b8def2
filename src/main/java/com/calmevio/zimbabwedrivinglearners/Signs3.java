/*
 * Runs a timed multiple-choice quiz screen on the activity_signs3 layout. onCreate binds the
 * views, fills a fixed list of questions, draws the one at currentIndex and starts an eight-minute
 * countdown. showQuestion rebuilds the answer area as one card per option and gives each row a
 * SelectionClickListener carrying that option's index. The buttons' Signs3NavListener objects and
 * the countdown are all handed this activity, whose public fields hold the quiz state. showResults
 * stops the countdown, packs score, question count, answers and questions into an Intent for
 * ResultsActivity and closes this screen.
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

import app.quiz.Signs3NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Signs3 extends h {
    /**
     * First position shown; currentIndex starts here, so the quiz opens on the first entry added
     * to questions.
     */
    public static final int START_INDEX = 0;
    public TextView questionText;
    public TextView titleText;
    public ImageView signImage;
    public LinearLayout answersLayout;
    public CountDownTimer timer;
    public Button nextButton;
    public Button prevButton;
    /**
     * Filled once in onCreate, in display order; currentIndex selects by position in this list,
     * not by the number written at the start of a question's text.
     */
    public ArrayList<Question> questions;
    /**
     * Must stay within 0 to questions.size() - 1, that is 0 to 25 for the 26 entries added in
     * onCreate; showQuestion reads questions.get(currentIndex), and any other value throws
     * IndexOutOfBoundsException.
     */
    public int currentIndex = START_INDEX;
    /**
     * Created empty in onCreate; showResults sends whatever it holds at that moment under the key
     * userAnswers.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * Starts at 0; this class only reads it, when showResults puts it in the score extra.
     */
    public int score = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views can only be found after setContentView; before it findViewById returns null. Every
        // id looked up below must exist in activity_signs3.
        setContentView(R.layout.activity_signs3);

        getWindow().setStatusBarColor(getResources().getColor(R.color.primary_color));

        questionText = findViewById(R.id.questionText);
        titleText = findViewById(R.id.screen_title);
        signImage = findViewById(R.id.signImage);
        answersLayout = findViewById(R.id.answersContainer);
        // The view with id left_button is stored as nextButton and right_button as prevButton; the
        // listeners set at the end of onCreate keep that same pairing.
        nextButton = findViewById(R.id.left_button);
        prevButton = findViewById(R.id.right_button);

        // Nothing is restored from savedInstanceState, so a recreated screen starts again with
        // empty lists, score 0 and currentIndex 0.
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Each entry gives the text, three option strings, an int from 0 to 2, a drawable and a
        // note string; several entries share R.drawable.inapp as their image.
        questions.add(new Question("1. Seeing this sign means…", new String[]{"A warning of a gravel road ahead", "I may not overtake", "I may overtake"}, 1, R.drawable.traffic_sign10, "Download the Pro Version for more"));
        questions.add(new Question("2. How many classes of road signs and signals do we have in Zimbabwe?", new String[]{"5 Classes", "6 Classes", "4 Classes"}, 0, R.drawable.inapp, "Download the Pro Version for more"));
        questions.add(new Question("3. This sign means…", new String[]{"Warning of Y-Junction ahead", "Warning of side road ahead", "Warning of crossroads ahead"}, 1, R.drawable.traffic_sign3, "Download the Pro Version for more"));
        questions.add(new Question("4. What do you do at a detour?", new String[]{"You signal", "You slow down and follow instructions", "You stop"}, 1, R.drawable.inapp, "Download the Pro Version for more"));
        questions.add(new Question("4. What does this symbol mean on direction signs?", new String[]{"Bus Stop", "National Flag","Border Post"}, 2, R.drawable.traffic_general1, "Download the Pro Version for more"));
        questions.add(new Question("5. At what speed should you travel when you see this sign?", new String[]{"100km/hr on all other roads in the area", "60km/hr on all other roads in the area", "60km on the main road"}, 1, R.drawable.traffic_roadsignlimit, "Download the Pro Version for more"));
        questions.add(new Question("6. When approaching an intersection that has a stop sign on my way", new String[]{"I don’t necessarily have to stop if the road is clear", "I stop and proceed when the road is clear on both sides", "I give way to the vehicles approaching from right only"}, 1, R.drawable.traffic_scene1, "Download the Pro Version for more"));
        questions.add(new Question("7. What does this sign mean?", new String[]{"Warning of a railway crossing ahead", "Warning of a Give way or stop sign ahead", "Warning of crossroads ahead"}, 1, R.drawable.traffic_sign5, "Download the Pro Version for more"));
        questions.add(new Question("8. A One-Way sign is under which class of signs and signals?", new String[]{"Informative Sign", "Danger Warning Sign", "Regulatory Sign"}, 0, R.drawable.traffic_common1, "Download the Pro Version for more"));
        questions.add(new Question("9. A sign marked cycle track is in which class of signs?", new String[]{"Informative Sign", "Danger Warning Sign", "Regulatory Sign"}, 0, R.drawable.inapp, "Download the Pro Version for more"));
        questions.add(new Question("10. This sign is for…", new String[]{"Weight restriction", "Height restriction", "Width restriction"}, 0, R.drawable.traffic_sign9, "Download the Pro Version for more"));
        questions.add(new Question("11. In which class of signs do we find road/rail crossing?", new String[]{"Carriage Markings", "Regulatory", "Danger Warning"}, 1, R.drawable.traffic_signcar, "Download the Pro Version for more"));
        questions.add(new Question("12. This sign means….", new String[]{"I may not Overtake","No parallel parking","I may Overtake"}, 0, R.drawable.traffic_sign10, "Download the Pro Version for more"));
        questions.add(new Question("13. What does this sign mean?", new String[]{"Pedestrians should assist children crossing", "Drivers should exercise caution and watch out for children crossing", "Children should only cross with adults"}, 1, R.drawable.traffic_sign6, "Download the Pro Version for more"));
        questions.add(new Question("14. When approaching this sign I must…", new String[]{"Engage a low gear", "Engage a high gear", "Engage the Brakes continuously"}, 0, R.drawable.traffic_signrise, "Download the Pro Version for more"));
        questions.add(new Question("15. A one way sign is colored by …", new String[]{"Blue", "Black", "Green"}, 2, R.drawable.inapp, "Download the Pro Version for more"));
        questions.add(new Question("16. This sign means…", new String[]{"Warning of a physical barrier ahead", "Railway crossing ahead", "Warning of a grid ahead"}, 0, R.drawable.traffic_signgate, "Download the Pro Version for more"));
        questions.add(new Question("17. At a stop sign …", new String[]{"Stop immediately behind the stop line", "You do not necessarily have to stop", "Stop over the stop lines"}, 0, R.drawable.traffic_scene2, "Download the Pro Version for more"));
        questions.add(new Question("18. A circle is an insignia for …", new String[]{"Informative Signs", "Danger Warning Signs", "Regulatory Signs"}, 2, R.drawable.inapp, "Download the Pro Version for more"));
        questions.add(new Question("19. Which class of sign is this?", new String[]{"Regulatory", "Danger Warning", "Carriageway Marking"}, 0, R.drawable.traffic_road_sign2, "Download the Pro Version for more"));
        questions.add(new Question("20. This sign means ....", new String[]{"Warning of a narrow grid ahead", "Warning of a narrow bridge", "Warning of Tollgate ahead"}, 1, R.drawable.traffic_sign10, "Download the Pro Version for more"));
        questions.add(new Question("21. At what speed should you travel when seeing this sign?", new String[]{"80km/hr on all other roads", "70km/hr on all other roads", "60km/hr on all other roads"}, 2, R.drawable.traffic_mini_van1, "Download the Pro Version for more"));
        questions.add(new Question("22. When seeing this sign it means...", new String[]{"Warning of a Steep Descent ahead", "Warning of a deep in the road", "Warning of a Steep Ascent ahead"}, 0, R.drawable.traffic_signrise, "Download the Pro Version for more"));
        questions.add(new Question("23. A circle is an insignia for...", new String[]{"Informative Signs", "Danger Warning Signs", "Regulatory Signs"}, 2, R.drawable.inapp, "Download the Pro Version for more"));
        questions.add(new Question("24. Stop lines are ....", new String[]{"Broken lines", "Transverse lines", "Edge Lines"}, 1, R.drawable.inapp, "Download the Pro Version for more"));
        questions.add(new Question("25. A One-way sign is coloured?", new String[]{"Yellow", "Green", "Blue"}, 1, R.drawable.inapp, "Download the Pro Version for more"));

        // Must run after the list is filled, since it reads questions.get(currentIndex) at index 0
        // and would throw on an empty list.
        showQuestion();

        // TimeUnit.MINUTES.toMillis(8) gives 480000 ms. CountDownTimer.start() returns the timer
        // itself, so timer holds this QuizCountdown and showResults and onDestroy can cancel it;
        // onDestroy needs it to be non-null.
        timer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), 11).start();

        // Both buttons use one listener class, told apart by the second argument: 0 for
        // nextButton, 1 for prevButton.
        nextButton.setOnClickListener(new Signs3NavListener(this, 0));
        prevButton.setOnClickListener(new Signs3NavListener(this, 1));

    }

    /**
     * Rebuilds the view from scratch on every call, so it can be called again after currentIndex
     * changes without leaving the previous question's cards behind.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);
        questionText.setText(question.text);

        int imageRes = question.imageResId;
            // Made visible for every question, including those using the shared inapp drawable, so
            // a hidden state set before is undone here.
            signImage.setVisibility(View.VISIBLE);
            signImage.setImageResource(imageRes);


        // Without clearing, the new cards would be appended under the old ones: one step on from a
        // three-option question would show six rows.
        answersLayout.removeAllViews();

        // Every entry has three options, so this builds three cards in option order, and each
        // card's position in answersLayout matches its option index i.
        for (int i = 0; i < question.options.length; i++) {
            // Create a CardView
            CardView cardView = new CardView(this);
            LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins here and the padding, radius and elevation below are in pixels, not dp;
            // setTextSize(18) is in sp.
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
            // At most three lines show; with ellipsizing off, longer text is cut without an
            // ellipsis.
            answerText.setMaxLines(3);
            answerText.setEllipsize(null);  // Disable ellipsizing

            answerText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));


            // Starts GONE, taking no space, so no option looks chosen when a question is first
            // drawn; the listener below is handed this view and its card.
            ImageView selectionIndicator = new ImageView(this);
            selectionIndicator.setImageResource(R.drawable.baseline_square_24);
            selectionIndicator.setVisibility(View.GONE);

            // Runs before the indicator is added, so anything the helper places in itemLayout
            // comes ahead of the indicator in the row.
            OptionRow.sizeIconAndAddText(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, selectionIndicator, itemLayout, answerText);
            itemLayout.addView(selectionIndicator);

            cardView.addView(itemLayout);

            // The listener goes on the whole row, not only the text, and carries i to tie the tap
            // to this option; 11 is the same value given to QuizCountdown in onCreate.
            itemLayout.setOnClickListener(new SelectionClickListener(this, i, cardView, selectionIndicator, 11));



            answersLayout.addView(cardView);  // Adding card view to the layout
        }
    }




    /**
     * Ends the quiz: stops the countdown, hands the results to ResultsActivity and finishes this
     * screen.
     */
    public final void showResults() {
        // Cancelled first so no further tick or finish callback from the countdown runs once
        // results are open.
        timer.cancel();
        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        // The list size, 26, not the number printed in the last question's text.
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // The list becomes a Question[] so it goes in as one Serializable extra; when the Intent
        // is parcelled, each element must serialize too.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0])); // Ensure questions are serialized
        startActivity(intent);
        // Removes this screen so Back from the results does not return to the quiz; onDestroy then
        // cancels again, which has no further effect on a cancelled CountDownTimer.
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
