/*
 * Runs a timed 25-question multiple-choice driving quiz on one screen. onCreate starts an
 * interstitial ad load, binds the layout's views, fills the question list in display order, shows
 * the first question, starts an 8-minute countdown, and wires both buttons to one navigation
 * listener class. showQuestion rebuilds the answer cards for the entry at currentIndex, and each
 * card's click listener receives this activity along with the card and its tick icon. finishQuiz
 * stops the countdown and hands the score, answers and questions to ResultsActivity. The public
 * fields are the state shared with those helper objects.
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

import c1.e_2;

import app.quiz.OptionRow;

import f.h;

import app.quiz.AdLoadBinder;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;
import app.quiz.Test11NavListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import o1.a_2;

import y0.j_2;

public class Test11 extends h {
    public static final int DEFAULT_VALUE = 0;
    public TextView questionText, timerText;
    public ImageView questionImage;
    public LinearLayout answersContainer;
    public Button nextButton, prevButton;
    /**
     * Filled once in onCreate with 25 entries in display order. Its size is what finishQuiz
     * reports as the total.
     */
    public ArrayList<Question> questions;
    /**
     * Starts empty. Nothing in this class adds to it; finishQuiz only passes it on.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * currentIndex selects the entry showQuestion draws and must stay within 0 to 24 for these 25
     * questions. score starts at 0, and no line in this class changes it.
     */
    public int currentIndex = 0, score = 0;
    /**
     * Kept so that finishQuiz and onDestroy can cancel the countdown started in onCreate.
     */
    public CountDownTimer quizTimer;
    /**
     * No line in this class assigns interstitialAd, so it stays null unless something outside the
     * class writes it.
     */
    public a_2 interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // quiz_test11 must contain every id looked up below. For a missing id, findViewById
        // returns null, and the first call on that field then throws.
        setContentView(R.layout.quiz_test11);

        // --- AdMob Interstitial ad load ---
        j_2 adRequestBuilder = new j_2();
        a_2.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new e_2(adRequestBuilder), new AdLoadBinder(this, 3));

        Window window = getWindow();
        // Colours the system status bar to match the quiz background. This runs on every onCreate,
        // including after a recreation.
        window.setStatusBarColor(getResources().getColor(R.color.quiz_screen_background));

        questionText = findViewById(R.id.question_text);
        timerText = findViewById(R.id.timer_text);
        questionImage = findViewById(R.id.question_image);
        answersContainer = findViewById(R.id.answers_container);
        nextButton = findViewById(R.id.next_button);
        // prevButton holds the view whose id is submit_button, and the listener below gives it
        // mode 1.
        prevButton = findViewById(R.id.submit_button);



        // Both lists are built fresh and savedInstanceState is never read. A recreated screen
        // therefore starts again at question 1, with no answers and a new full-length countdown.
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Each entry holds the question text, three options, a 0-based index into those options (0
        // to 2 throughout this list), an image resource, and a trailing text that is the same in
        // all 25 entries. Questions without a picture use the no_image drawable instead of a null
        // image.
        questions.add(new Question("1. A heavy vehicle towing trailers must have…", new String[]{"As many spare wheels as possible", "Safety chains fitted to the trailers", "5 reflective breakdown triangles"}, 1, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("2. Prohibition lines indicate that …", new String[]{"You may overtake from the left", "You may overtake from the right", "You may not overtake"}, 2, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("3. Which car goes last?", new String[]{"Car A", "Car B", "Both of them"}, 0, R.drawable.last_to_move, "Download the Pro Version for more"));
        questions.add(new Question("4. A lay-by sign is colored …", new String[]{"Black", "Red", "Blue"}, 2, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("5. What does this sign mean?", new String[]{"A race track is available for cyclists", "No car allowed", "Cyclists are forbidden from using the road"}, 2, R.drawable.no_cycle, "Download the Pro Version for more"));
        questions.add(new Question("6. A learner is exempted from wearing a seatbelt only when…", new String[]{"Driving under strict supervision of the instructor", "Reversing", "At a driving test"}, 1, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("7. This sign is for …………..", new String[]{"Weight Restriction", "Width Restriction", "Height restriction"}, 0, R.drawable.weight_restriction, "Download the Pro Version for more"));
        questions.add(new Question("8. Which car must stop?", new String[]{"Car A", "Car B", "Both of them"}, 0, R.drawable.must_stop, "Download the Pro Version for more"));
        questions.add(new Question("9. A certificate of competence is valid for …", new String[]{"2 Years", "5 Years", "1 Year"}, 2, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("10. What is the regulation with regards to the carriage of a passenger on a motor cycle?", new String[]{"Crash bars must be installed", "A crash helmet must be provided", "A seat must be provided"}, 1, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("11. If you see an L-Plate displayed on vehicles in front of you, what do you do?", new String[]{"Put on your hazards", "Increase speed and overtake", "Reduce speed and exercise caution"}, 2, R.drawable.l_plate, "Download the Pro Version for more"));
        questions.add(new Question("12. At what distance from the corner is a motorist not allowed to park?", new String[]{"1M", "7.5M", "10M"}, 1, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("13. Which car has the right of way?", new String[]{"Car A", "Car B", "Car C"}, 2, R.drawable.right_of_way, "Download the Pro Version for more"));
        questions.add(new Question("14. Which car moves last?", new String[]{"Car A", "Car B", "Car C"}, 1, R.drawable.which_goes_last, "Download the Pro Version for more"));
        questions.add(new Question("15. At a flashing amber robot, …?", new String[]{"I will give way to traffic approaching from my right", "I will give way to traffic approaching from my left only", "Stop unless it is not safe to do so"}, 0, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("16. Which car has the right of way?", new String[]{"Car A", "Car B", "Both"}, 1, R.drawable.who_has_right_of_way, "Download the Pro Version for more"));
        questions.add(new Question("17. At what age are you allowed to drive a Class 4 or 2 vehicle?", new String[]{"16 Years", "18 Years", "25 Years"}, 1, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("18. What is a diverging lane?", new String[]{"When two lanes become one", "When one lane becomes two", "When a lane enters a roundabout"}, 1, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("19. Direction arrows used in conjunction with prohibitory lines on the road surface…", new String[]{"Are informative signs", "Have a regulatory effect", "Have no effect to heavy vehicles"}, 1, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("20. What is the general speed limit when driving in urban areas?", new String[]{"100km/hr", "60km/hr", "120km/hr"}, 1, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("21. To ensure safety at a parking bay, I will ….", new String[]{"Switch off the engine", "Put on the Handbrake", "Lock my vehicle"}, 1, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("22. At what speed should you travel when seeing this sign?", new String[]{"60km/hr on the main Road", "80km/hr on the main Road", "70km/hr on the main Road"}, 1, R.drawable.priority_speed, "Download the Pro Version for more"));
        questions.add(new Question("23. What is the rule of Zimbabwean roads?", new String[]{"To drive below 60km/hr on bad roads", "To follow the imposed speed limit", "To keep to the left and to give way to traffic approaching from your right"}, 2, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("24. Zimbabwe is a ____________________country", new String[]{"Road Block", "Cattle", "Ex-Jap"}, 1, R.drawable.no_image, "Download the Pro Version for more"));
        questions.add(new Question("25. Stop lines are…", new String[]{"Transverse Lines", "Edge Lines", "Broken Lines"}, 0, R.drawable.no_image, "Download the Pro Version for more"));

        // Must run after the views are bound and the list is filled, or it would index an empty
        // list or call into null views. The countdown below runs for TimeUnit.MINUTES.toMillis(8)
        // = 480,000 ms. start() returns the timer itself, so the stored value is the running timer
        // that can later be cancelled. The 18 it receives is also given to every
        // SelectionClickListener built in showQuestion.
        showQuestion();
        // 8-minute quiz timer
        quizTimer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), 18).start();

        // One listener class serves both buttons. The second argument, 0 for nextButton and 1 for
        // prevButton, is what tells them apart.
        nextButton.setOnClickListener(new Test11NavListener(this, 0));
        prevButton.setOnClickListener(new Test11NavListener(this, 1));
    }

    /**
     * Replaces the visible question with the entry at currentIndex: it sets the text and image,
     * then builds one tappable card per option inside answersContainer. It reads currentIndex on
     * each call, so the index must be changed before calling it for a different question to
     * appear.
     */
    public final void showQuestion() {
        // Throws IndexOutOfBoundsException when currentIndex is negative or 25 or more.
        Question q = questions.get(currentIndex);
        questionText.setText(q.text);

        int imageRes = q.imageResId;
        // Forced visible every time, so questions without a picture still show the no_image
        // placeholder in the same slot.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(imageRes);

        // Clears the previous question's cards first. Without this, the new options would stack
        // below the old ones.
        answersContainer.removeAllViews();
        for (int i = 0; i < q.options.length; i++) {
            final int optionIndex = i;
            CardView card = new CardView(this);
            // Each card fills the width and is only as tall as its content. The 16 top and bottom
            // margins are pixels, so neighbouring cards sit 32 px apart.
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            cardParams.setMargins(0, 16, 0, 16);
            card.setLayoutParams(cardParams);
            // Radius 12 and elevation 6 are raw pixel values, so they look smaller on denser
            // screens.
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
            // The one-argument setTextSize uses scaled pixels, so 18 follows the user's font-size
            // setting.
            optionView.setTextSize(18);
            optionView.setTextColor(getResources().getColor(android.R.color.black));
            optionView.setGravity(4);
            // Long options wrap to at most three lines. With no ellipsis, any text beyond that is
            // cut off with no marker.
            optionView.setMaxLines(3);
            optionView.setEllipsize(null);

            optionView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            ImageView tickIcon = new ImageView(this);
            tickIcon.setImageResource(R.drawable.ic_tick);
            // The tick starts as GONE, which takes no space, so the text has the row to itself
            // until something shows the icon. The click listener below holds a reference to it.
            tickIcon.setVisibility(View.GONE);

            // The tick is appended only after this helper returns, so it comes after whatever the
            // helper places in the horizontal row.
            OptionRow.sizeIconAndAddText(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, tickIcon, cardLayout, optionView);
            cardLayout.addView(tickIcon);
            card.addView(cardLayout);
            // The listener is set on the inner row, not the card. It gets optionIndex, the card
            // and the tick, so each of the three rows knows which option it stands for. The 18
            // matches the value given to the countdown.
            cardLayout.setOnClickListener(new SelectionClickListener(this, optionIndex, card, tickIcon, 18));

            answersContainer.addView(card);
        }
    }



    /**
     * Ends the quiz and opens ResultsActivity with four extras. Nothing in this class calls it, so
     * it runs only when other code invokes it on this activity.
     */
    public final void finishQuiz() {
        // Cancelling first keeps the countdown from firing again once the results screen has been
        // started.
        quizTimer.cancel();
        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        // Sends the list size, 25 here, not the number of answers given.
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // toArray with a zero-length array returns a correctly sized Question[]. The cast selects
        // the Serializable overload of putExtra, so each Question must be serializable when the
        // intent is delivered.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));

        startActivity(intent);
        // Removes the quiz from the back stack, so pressing Back on the results screen does not
        // reopen a finished quiz.
        finish();
    }

    /**
     * When finishQuiz has already cancelled the timer, this second cancel has no further effect.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        quizTimer.cancel();
    }
}
