/*
 * Shows a 25-question timed multiple-choice driving quiz and passes the outcome to a results
 * screen. onCreate binds the layout, loads the questions in order, renders the first one, starts
 * an 8-minute countdown and wires both buttons to one navigation listener class. showQuestion
 * rebuilds the option cards for the entry at currentIndex, giving each card's click listener this
 * activity, the card and its tick. The public fields are the state shared with those listeners and
 * the countdown. finishQuiz stops the countdown before packing score, answers and questions into
 * the intent for ResultsActivity.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.quiz.OptionRow;

import f.h;

import app.quiz.Test12NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Test12 extends h {
    public static final int DEFAULT_VALUE = 0;
    public TextView questionText, timerText;
    public ImageView questionImage;
    public LinearLayout answersContainer;
    public Button nextButton, prevButton;
    /**
     * Holds the 25 entries added in onCreate. Their order is the order shown, and the size becomes
     * the reported total.
     */
    public ArrayList<Question> questions;
    /**
     * Empty at start. This class never adds to it and only forwards it in finishQuiz.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * currentIndex must lie in 0 to 24 whenever showQuestion runs. score starts at 0 and is never
     * changed in this file.
     */
    public int currentIndex = 0, score = 0;
    /**
     * Stored so the countdown can be stopped both when the quiz ends and when the screen is
     * destroyed.
     */
    public CountDownTimer quizTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // quiz_test12 has to define every id used below. A missing id makes findViewById return
        // null, and the first call on that field throws.
        setContentView(R.layout.quiz_test12);

        Window window = getWindow();
        // Sets the status bar colour to the quiz background on every creation of the screen.
        window.setStatusBarColor(getResources().getColor(R.color.quiz_screen_background));

        questionText = findViewById(R.id.question_text);
        timerText = findViewById(R.id.timer_text);
        questionImage = findViewById(R.id.question_image);
        answersContainer = findViewById(R.id.answers_container);
        nextButton = findViewById(R.id.next_button);
        // The field named prevButton is bound to the submit_button view and is given mode 1
        // further down.
        prevButton = findViewById(R.id.submit_button);

        // New lists on each onCreate, and the saved state is ignored. After a recreation the quiz
        // restarts from question 1 with an empty answer list.
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Each entry is the question text, three options, a 0-based option index (always 0 to 2
        // here), an image resource, and a trailing text that in most entries restates the option
        // at that index. In this first entry, for example, index 1 selects "Red, Green, Amber",
        // which the trailing text repeats.
        questions.add(new Question("1. The correct sequence of a robot is…", new String[]{"Green, Amber, Red", "Red, Green, Amber", "Green, Red, Amber"}, 1, R.drawable.no_image, "Red, Green, Amber."));
        questions.add(new Question("2. You may cross or straddle the broken yellow line….", new String[]{"When overtaking slow moving vehicles", "When overtaking traffic turning to the right", "When overtaking traffic turning to the left"}, 1, R.drawable.no_image, "When overtaking traffic turning to the right."));
        questions.add(new Question("3. When under the influence of drugs or alcohol…..?", new String[]{"Drive slowly at the extreme left", "Stay off the road", "Travel below 60km/hr"}, 1, R.drawable.no_image, "Never driver under the influence of alcohol."));
        questions.add(new Question("4. When travelling at 45km/hr behind a vehicle you do not intend to overtake…..", new String[]{"Leave a gap of 3 Cars", "Leave a gap of 4, 5 Cars", "Leave a gap of 5 Cars"}, 0, R.drawable.no_image, "Leave a gap of 3 Cars."));
        questions.add(new Question("5. This sign means ……", new String[]{"Sharp Curve Ahead", "Double Curve Ahead", "Your road ends here"}, 0, R.drawable.sharp_curve_ahead, "Sharp Curve Ahead."));
        questions.add(new Question("6. At a zebra variety what must you do?", new String[]{"Proceed fast to avoid congestion", "Give way to pedestrians crossing", "Drive at 40km/hr"}, 1, R.drawable.no_image, "Give way to pedestrians crossing."));
        questions.add(new Question("7. When turning right or left at a robot controlled intersection you give way to …. ", new String[]{"Traffic from your left", "Traffic from your right", "Pedestrians"}, 2, R.drawable.no_image, "Pedestrians."));
        questions.add(new Question("8. Direction signs are …", new String[]{"Danger Warning", "Regulatory", "Informative"}, 2, R.drawable.no_image, "Informative."));
        questions.add(new Question("9. Which car has the right of way?", new String[]{"Car A", "Car B", "Car C"}, 1, R.drawable.car_a_right, "Car B, A must stop."));
        questions.add(new Question("10. When approaching this sign it means", new String[]{"Traffic roundabout ahead", "Rail/road crossing ahead", "Warning of a give way or stop sign ahead"}, 2, R.drawable.roundabout, "Warning of a give way or stop sign ahead."));
        questions.add(new Question("11. A rectangle is an insignia for …. ", new String[]{"Informative Signs", "Regulatory Signs", "Danger Warning Signs"}, 0, R.drawable.no_image, "Informative Signs."));
        questions.add(new Question("12. Before a motor vehicle is used on public roads, it must have the following documents…", new String[]{"Certificate of fitness or repair card", "Registration Book, Insurance and Vehicle License", "Driver’s License and fuel"}, 1, R.drawable.no_image, "Registration Book, Insurance and Vehicle License."));
        questions.add(new Question("13. This sign means …..", new String[]{"Road curves to the right ahead", "Road curves to the left ahead", "Double Curve ahead"}, 2, R.drawable.double_curve, "Double Curve ahead."));
        questions.add(new Question("14. An unbroken white line on the road on your right indicates that …. ", new String[]{"You may overtake", "You may be overtaken", "Overtaking is prohibited"}, 2, R.drawable.no_image, "Overtaking is prohibited."));
        questions.add(new Question("15. When seeing this sign I may …. ", new String[]{"Move by the centre of the road", "Make an about turn", "Reduce speed and exercise caution"}, 2, R.drawable.route_is_dangerous, "Reduce speed and exercise caution."));
        questions.add(new Question("16. This sign means …", new String[]{"Warning of road workmen ahead", "Miners ahead", "Firemen ahead"}, 0, R.drawable.road_work_ahead, "Warning of road workmen ahead."));
        questions.add(new Question("17. In rural areas where traffic is not controlled, I should give precedence to …", new String[]{"Traffic approaching from the left", "Traffic approaching from the right", "Traffic already in the intersection regardless of which side it comes"}, 2, R.drawable.no_image, "Traffic already in the intersection."));
        questions.add(new Question("18. A robot ahead sign is in which class of signs?", new String[]{"Informative Signs", "Regulatory Signs", "Danger Warning Signs"}, 2, R.drawable.no_image, "Danger Warning Signs."));
        questions.add(new Question("19. This sign means ……", new String[]{"Right turns are prohibited", "U-turns are prohibited", "Do not follow curved road"}, 1, R.drawable.dont_turn_around, "U-turns are prohibited."));
        questions.add(new Question("20. On seeing this sign, it means …. ", new String[]{"I must stop", "I should slow down", "I should not sound my horn"}, 0, R.drawable.stop, "I must stop."));
        questions.add(new Question("21. Which is rule of the road?", new String[]{"Give way to all crossing traffic", "Keep to the right and give right of way to traffic approaching from your left", "Keep to the left and give right of way to traffic approaching from the road on your right"}, 2, R.drawable.no_image, "Keep to the left and give right of way to traffic approaching from the road on your right."));
        questions.add(new Question("22. In which class is a de-restriction sign?", new String[]{"Informative Signs", "Regulatory Signs", "Danger Warning Signs"}, 0, R.drawable.no_image, "Informative Signs."));
        questions.add(new Question("23. A vehicle should be fitted with efficient reflectors of what color?", new String[]{"White at the front and red at the back", "Red at the front and white at the back", "Yellow at the front and Red at the back"}, 0, R.drawable.no_image, "White at the front and red at the back."));
        // Option 0 is "6", and the trailing text gives the arithmetic: two for the lorry plus two
        // for each of two trailers, 2 + 2 × 2 = 6.
        questions.add(new Question("24. How many reflective triangles does a lorry carrying 2 trailers have?", new String[]{"6", "5", "8"}, 0, R.drawable.no_image, "6 - Its own plus two per each trailer."));
        questions.add(new Question("25. Which car is breaking the law?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.breaking_law, "Car B because there is a GiveWay sign."));

        // Must follow view binding and list filling, since it reads both. The countdown then gets
        // 8 minutes, which is 480,000 ms. start() hands back the same timer, so the field refers
        // to the running one. The value 19 is also passed to each SelectionClickListener.
        showQuestion();
        // 8-minute quiz timer
        quizTimer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), 19).start();

        // Both buttons use one listener class, and the integer argument, 0 for nextButton and 1
        // for prevButton, chooses the behaviour.
        nextButton.setOnClickListener(new Test12NavListener(this, 0));
        prevButton.setOnClickListener(new Test12NavListener(this, 1));
    }

    /**
     * Draws the entry at currentIndex: its text, its image, and one card per option. It reads the
     * index fresh on each call, so the index must be moved before calling it again.
     */
    public final void showQuestion() {
        // A negative currentIndex, or one of 25 or more, throws IndexOutOfBoundsException here.
        Question q = questions.get(currentIndex);
        questionText.setText(q.text);

        int imageRes = q.imageResId;
        // Kept visible for every question, so entries without a picture show the no_image
        // placeholder instead of collapsing the slot.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(imageRes);

        // Drops the old cards. Otherwise each call would add three more below the previous set.
        answersContainer.removeAllViews();
        for (int i = 0; i < q.options.length; i++) {
            final int optionIndex = i;
            CardView card = new CardView(this);
            // Full width, content height. The 16 px top and bottom margins leave 32 px between
            // consecutive cards.
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            cardParams.setMargins(0, 16, 0, 16);
            card.setLayoutParams(cardParams);
            // Corner radius 12 and elevation 6 are in pixels, not density-independent units.
            card.setRadius(12);
            card.setCardElevation(6);
            card.setCardBackgroundColor(getResources().getColor(R.color.cardview_shadow_start_color));

            LinearLayout cardLayout = new LinearLayout(this);
            cardLayout.setOrientation(LinearLayout.HORIZONTAL);
            cardLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            TextView optionView = new TextView(this);
            optionView.setText(q.options[i]);
            optionView.setPadding(16, 8, 16, 8);
            // setTextSize with a single float is in scaled pixels, so the 18 follows the system
            // font scale.
            optionView.setTextSize(18);
            optionView.setTextColor(getResources().getColor(android.R.color.black));
            optionView.setGravity(4);
            // At most three lines are shown. Because ellipsize is null, longer text is clipped
            // with no trailing marker.
            optionView.setMaxLines(3);
            optionView.setEllipsize(null);

            optionView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            ImageView tickIcon = new ImageView(this);
            tickIcon.setImageResource(R.drawable.ic_tick);
            // GONE hides the tick without reserving room for it. The row's listener keeps a
            // reference to it.
            tickIcon.setVisibility(View.GONE);

            // The tick is added after this helper call, so it follows whatever the helper puts
            // into the row.
            OptionRow.sizeIconAndAddText(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, tickIcon, cardLayout, optionView);
            cardLayout.addView(tickIcon);
            card.addView(cardLayout);
            // Clicks are caught on the row inside the card. The listener is told which option
            // index it stands for and gets the card and tick to act on. The 19 is the same value
            // the countdown received.
            cardLayout.setOnClickListener(new SelectionClickListener(this, optionIndex, card, tickIcon, 19));

            answersContainer.addView(card);
        }
    }



    /**
     * Packs the results into an intent for ResultsActivity and closes this screen. No line in this
     * class calls it.
     */
    public final void finishQuiz() {
        // Stopping the countdown first means it cannot fire after the results screen has opened.
        quizTimer.cancel();
        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        // Always the number of questions, 25, whatever the number of answers recorded.
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // toArray(new Question[0]) builds a Question[] of the list's size. The Serializable cast
        // picks that putExtra overload, so each Question must serialize when the intent is sent.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));

        startActivity(intent);
        // Closing this screen keeps Back on the results screen from returning to the quiz.
        finish();
    }

    /**
     * Cancelling a timer that finishQuiz already cancelled does nothing more.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        quizTimer.cancel();
    }
}
