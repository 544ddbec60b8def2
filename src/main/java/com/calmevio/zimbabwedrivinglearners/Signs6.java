/*
 * Runs a timed multiple-choice road-sign quiz over a fixed list of 25 questions, following the
 * same flow as Signs5 with its own layout and navigation listener. onCreate builds the list, draws
 * the question at currentIndex, starts an eight-minute countdown and attaches the next and
 * previous listeners. showQuestion redraws the text, the sign image and one card per option, and
 * hands each card to a SelectionClickListener together with this activity. The public fields
 * currentIndex, score and userAnswers hold the quiz state between redraws, and finishQuiz cancels
 * the countdown and passes that state to ResultsActivity before closing.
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

import app.quiz.Signs6NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Signs6 extends h {

    public static final int DEFAULT_VALUE = 0;
    public TextView questionText, titleText;
    public ImageView signImage;
    public LinearLayout optionsLayout;
    public Button nextButton, prevButton;
    /**
     * Holds the countdown started in onCreate; finishQuiz and onDestroy cancel it, so both depend
     * on onCreate having assigned it.
     */
    public CountDownTimer timer;
    /**
     * Display order is list order; currentIndex must stay between 0 and 24 for the get in
     * showQuestion to succeed.
     */
    public ArrayList<Question> questions;
    /**
     * Created empty here and not appended to in this class; it is forwarded as is under the
     * userAnswers key.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * Zero-based, so the value 0 shows the entry numbered "1." in its text.
     */
    public int currentIndex = 0;
    /**
     * Only read in this class, when finishQuiz puts it into the intent.
     */
    public int score = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById lookups, which search this layout.
        setContentView(R.layout.activity_signs6);

        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

        questionText = findViewById(R.id.question_text);
        titleText = findViewById(R.id.header_title);
        signImage = findViewById(R.id.sign_image);
        optionsLayout = findViewById(R.id.options_layout);
        nextButton = findViewById(R.id.back);
        prevButton = findViewById(R.id.next);

        questions = new ArrayList<>();

        userAnswers = new ArrayList<>();

        // Arguments are prompt, options, zero-based correct index, drawable and closing text;
        // index 0 here marks "Informative Sign" as correct.
        questions.add(new Question("1. A one-way sign is under which class of signs and signals?", new String[]{"Informative Sign", "Danger Warning Sign", "Regulatory Sign" }, 0, R.drawable.no_picture, "Download the Pro Version for more"));
        questions.add(new Question("2. What class of sign is this?", new String[]{"Danger warning", "Carriageway marking", "Regulatory" }, 2, R.drawable.danger_warning_class_sign, "Download the Pro Version for more"));
        questions.add(new Question("3. What does this sign mean?", new String[]{"Cyclists are forbidden from using the road", "A race track is available for cyclists", "No Cars allowed" }, 0, R.drawable.no_cycling_sign, "Download the Pro Version for more"));
        // no_picture fills the image slot for questions without a sign, since showQuestion never
        // hides the image view.
        questions.add(new Question("4. At a give way sign, I shall\u2026", new String[]{"Stop and give way to oncoming traffic", "Give way to traffic approaching from both sides and proceed if the road is clear", "Give way to traffic approaching from the right" }, 1, R.drawable.no_picture, "Download the Pro Version for more"));
        questions.add(new Question("5. This Sign means...", new String[]{"Right turns are prohibited", "The Road Curves ahead", "U-Turns are prohibited" }, 2, R.drawable.no_turning_sign, "Download the Pro Version for more"));
        questions.add(new Question("6. On seeing this sign I should \u2026..", new String[]{"Reduce speed and exercise caution", "Swerve quickly to the left", "Make a U-turn" }, 0, R.drawable.caution_warning_sign, "Download the Pro Version for more"));
        // Four options here, so this question gets four cards while the others get three.
        questions.add(new Question("7. What does this sign mean?", new String[]{"Pedestrians only allowed", "Pedestrian Crossing", "People stay in this area", "School children crossing" }, 1, R.drawable.pedestrian_sign, "Download the Pro Version for more"));
        questions.add(new Question("8. How many classes of road signs do we have?", new String[]{"30", "15", "5" }, 2, R.drawable.no_picture, "Download the Pro Version for more"));
        questions.add(new Question("9. A speed restriction sign means \u2026\u2026", new String[]{"Do not exceed the stated speed", "Drive below the stated speed", "Watch out for the police" }, 0, R.drawable.no_picture, "Download the Pro Version for more"));
        questions.add(new Question("10. At this sign I must \u2026", new String[]{"Stay off the road", "Reduce speed and exercise caution", "Engage in a lower gear" }, 1, R.drawable.caution_warning_sign, "Download the Pro Version for more"));
        questions.add(new Question("11. This sign warns us of \u2026.", new String[]{"Stop or Give way sign ahead", "Rail level crossing ahead", "Cross road ahead" }, 2, R.drawable.junction_warning_sign, "Download the Pro Version for more"));
        questions.add(new Question("12. This sign means?",new String[]{"Road closed", "No U-turning in this road", "Neither A nor B is correct" }, 1, R.drawable.no_turning_sign, "Download the Pro Version for more"));
        questions.add(new Question("13. This sign means?", new String[]{"One way traffic ahead", "I may not overtake", "I may overtake" }, 1, R.drawable.one_way_traffic_sign, "Download the Pro Version for more"));
        questions.add(new Question("14. What class is this sign?", new String[]{"Informative", "Regulatory", "Danger Warning" }, 0, R.drawable.informative_class_sign, "Download the Pro Version for more"));
        questions.add(new Question("15. This sign means\u2026", new String[]{"Warning of Y-Junction ahead", "Warning of side road ahead", "Warning of crossroads ahead" }, 1, R.drawable.side_road_warning_sign, "Download the Pro Version for more"));
        questions.add(new Question("16. This sign indicates\u2026", new String[]{"Pedal cyclists and pedestrians should yield right of way", "Portion of road is set aside for pedestrians and pedal cyclists", "Portion of road set aside for motor cyclists and pedestrians" }, 1, R.drawable.shared_track_sign, "Download the Pro Version for more"));
        questions.add(new Question("17. This sign warns of \u2026..", new String[]{"Many vehicles following behind", "A pile up accident", "Possibility of congestion on road ahead" }, 2, R.drawable.congestion_warning_sign, "Download the Pro Version for more"));
        questions.add(new Question("18. When approaching this sign \u2026", new String[]{"I am being warned of a hazard ahead of a variable nature", "I should not worry because it\u2019s not one of the known road signs", "It\u2019s a surprise sign because you have just passed a hazard" }, 0, R.drawable.hazard_marker_sign, "Download the Pro Version for more"));
        questions.add(new Question("19. This sign indicates that I may \u2026", new String[]{"Expect to find a 'Lay_By' ahead", "Not park my vehicle", "Park my vehicle" }, 2, R.drawable.parking_sign, "Download the Pro Version for more"));
        // Index 2 points at the third option, "Speed de-restriction"; a value of 3 or more would
        // point past the end of this three-option array.
        questions.add(new Question("20. This sign means \u2026", new String[]{"Hospital ahead", "No entry", "Speed de-restriction" }, 2, R.drawable.round_regulatory_sign, "Download the Pro Version for more"));
        questions.add(new Question("21. This sign warns of \u2026\u2026", new String[]{"Dual carriageway ahead", "One way street", "Two way carriageway" }, 2, R.drawable.dual_carriageway_sign, "Download the Pro Version for more"));
        questions.add(new Question("22. This sign indicates \u2026..", new String[]{"An intersection", "Rail-road level crossing", "Railway station" }, 1, R.drawable.rail_level_crossing_sign, "Download the Pro Version for more"));
        questions.add(new Question("23. The insignia of a warning sign is\u2026.", new String[]{"A Rectangle", "A Triangle", "A Circle" }, 1, R.drawable.no_picture, "Download the Pro Version for more"));
        questions.add(new Question("24. This sign indicates?", new String[]{"Danger of farm animals", "Danger of stray animals", "Danger of wild animals" }, 0, R.drawable.animals_warning_sign, "Download the Pro Version for more"));
        // The last entry sits at index 24, the highest value currentIndex can take for
        // showQuestion to succeed.
        questions.add(new Question("25. This sign means that \u2026..", new String[]{"Rail road level crossing ahead", "Traffic Lights and Rail Road crossing ahead", "Traffic Lights out of Order" }, 2, R.drawable.rail_crossing_lights_sign, "Download the Pro Version for more"));

        showQuestion();

        // The 8-minute limit converts to 480,000 ms and spans the whole quiz.
        long totalQuizTime = TimeUnit.MINUTES.toMillis(8);
        // The same 14 is passed to every SelectionClickListener created in showQuestion.
        int totalQuestions = 14;
        // start() returns the same CountDownTimer, so the stored reference is the running
        // countdown that is cancelled later.
        timer = new QuizCountdown(this, totalQuizTime, totalQuestions).start();

        // The second argument tells the two buttons apart: 0 for next, 1 for previous.
        nextButton.setOnClickListener(new Signs6NavListener(this, 0));
        prevButton.setOnClickListener(new Signs6NavListener(this, 1));
    }

    public final void showQuestion() {
        // Whatever currentIndex holds at call time is drawn, so navigation updates the index
        // before calling this.
        Question currentQuestion = questions.get(currentIndex);

        questionText.setText(currentQuestion.text);

        final int signImageId = currentQuestion.imageResId;

        signImage.setVisibility(View.VISIBLE);
        signImage.setImageResource(signImageId);

        // Removing the old cards first leaves exactly one card per option of the new question.
        optionsLayout.removeAllViews();

        // i doubles as the option's position, compared against the Question's zero-based correct
        // index; for question 7 the loop runs four times.
        for (int i = 0; i < currentQuestion.options.length; i++) {

            CardView cardView = new CardView(this);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Pixel margins of 16 above and below separate the stacked cards.
            cardParams.setMargins(0, 16, 0, 16);
            cardView.setLayoutParams(cardParams);
            cardView.setRadius(12);
            cardView.setCardElevation(6);
            // Cards start unselected; their later color is up to the listener, which receives the
            // card.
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
            // Up to three lines are shown; with ellipsize null, longer text is clipped without
            // dots.
            optionText.setMaxLines(3);
            optionText.setEllipsize(null);

            optionText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView feedbackIcon = new ImageView(this);
            feedbackIcon.setImageResource(R.drawable.check_mark);
            // Hidden as GONE so it takes no room in the row until the listener that holds it
            // changes its visibility.
            feedbackIcon.setVisibility(View.GONE);

            OptionRow.sizeIconAndAddText(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, feedbackIcon, innerLayout, optionText);
            // Appended after the OptionRow call, so the icon sits last in the horizontal row.
            innerLayout.addView(feedbackIcon);
            cardView.addView(innerLayout);

            // Only the inner row is clickable; the listener gets the activity, the option index i,
            // this card, its icon and 14.
            innerLayout.setOnClickListener(new SelectionClickListener(this, i, cardView, feedbackIcon, 14));

            optionsLayout.addView(cardView);
        }

    }

    public final void finishQuiz() {

        // Cancelled first so no countdown callback arrives while the quiz hands off to results.
        timer.cancel();

        Intent intent = new Intent(Signs6.this, ResultsActivity.class);
        intent.putExtra("score", score);
        // The list size, 25 here, is the total sent to ResultsActivity.
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // Casting to Serializable makes putExtra take its Serializable overload for the Question
        // array.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));

        startActivity(intent);
        // finish() takes this quiz off the back stack, so Back from the results does not reopen
        // it.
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
