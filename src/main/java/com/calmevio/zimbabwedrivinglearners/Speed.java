/*
 * Runs a timed multiple-choice quiz on following distance, reaction distance, stopping distance
 * and speed limits. onCreate binds the views, fills the question list with 25 fixed entries, shows
 * the first entry through showQuestion and then starts an eight-minute QuizCountdown. showQuestion
 * renders the entry at currentQuestion as a sign image plus one tappable card per option. The
 * navigation and selection listeners receive this screen, and the state they can reach is the
 * public index, score, answer list and timer. finishQuiz stops the countdown and sends score,
 * total, answers and questions to ResultsActivity; onDestroy also stops the countdown.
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

import app.quiz.Question;
import app.quiz.SpeedNavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The quiz state is kept in public fields, so the listener objects built with this instance can
 * reach the same index, score, answer list and timer that the methods here use.
 */
public class Speed extends h {

    public TextView questionText, timerText;
    public Button nextButton, prevButton;
    public ImageView signImage;
    public LinearLayout answersLayout;
    /**
     * Filled once in onCreate; list order is display order, and currentQuestion indexes into it.
     */
    public ArrayList<Question> questions;
    /**
     * Starts empty in onCreate and is sent as the "userAnswers" extra in finishQuiz.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * Null until onCreate assigns it after the first showQuestion call; finishQuiz and onDestroy
     * both call cancel on it.
     */
    public CountDownTimer timer;

    /**
     * Start value for both the question index and the score.
     */
    public static final int DEFAULT_VALUE =
            0;
    /**
     * Must stay in 0..questions.size()-1, which is 0..24 for the 25 entries, because showQuestion
     * passes it straight to questions.get, and any other value throws IndexOutOfBoundsException.
     */
    public int currentQuestion = DEFAULT_VALUE;
    /**
     * Starts at 0 and is sent unchanged as the "score" extra when finishQuiz runs.
     */
    public int score = DEFAULT_VALUE;

    /**
     * Steps run in a fixed order: layout, view lookups, question list, first question, countdown,
     * then buttons. showQuestion needs both the bound views and a non-empty list, so it cannot
     * move above either of those steps.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls; until the layout is set they return null and
        // the setText calls in showQuestion would throw NullPointerException.
        setContentView(R.layout.activity_speed);


        // Colours the system status bar with the black colour resource.
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));



        // Each id must exist in activity_speed, or the field stays null and the first use of it
        // throws.
        questionText = findViewById(R.id.questionText);
        timerText = findViewById(R.id.timerText);
        signImage = findViewById(R.id.signImage);
        answersLayout = findViewById(R.id.answersLayout);
        // nextButton holds the view whose id is quitButton, and prevButton holds the view whose id
        // is nextButton; the field each view lands in, not its id, decides which listener argument
        // it gets below.
        nextButton = findViewById(R.id.quitButton);
        prevButton = findViewById(R.id.nextButton);

        // New lists are built on every onCreate, and nothing is read from savedInstanceState, so a
        // recreated screen starts at index 0 with an empty answer list and a new countdown.
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Each entry gets a prompt, three option labels, an int that points at a position in that
        // option array, a drawable for the sign image and a longer text. Every int here lies in
        // 0..2, inside its three-option array, and every entry has exactly three options, so
        // showQuestion builds three cards each time.
        questions.add(new Question(
                "1. When traveling at a speed of 120km/hr, you must leave a gap of how many cars?",
                new String[]{"2 Cars", "8 Cars", "4 Cars"},
                1,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "2. When traveling at 75km/hr behind another vehicle which you do not intend to overtake, you leave a gap of…",
                new String[]{"5 Cars", "3 Cars", "4 Cars"},
                0,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "3. What is the general Speed limit when driving in Urban areas?",
                new String[]{"60km/hr", "120km/hr", "80km/hr"},
                0,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "4. When traveling at 60km/hr, the reaction distance is.....",
                new String[]{"8.3m", "16.7m", "27.7"},
                0,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        // Uses R.drawable.speed instead of speed2, as does entry 11; showQuestion sets the image
        // again for every question, so only these two entries show the other picture.
        questions.add(new Question(
                "5. When you see this sign, at what speed should you travel?",
                new String[]{"100km/hr on all other roads in the area", "60km/hr on all other roads in the area", "60km on the main road"},
                1,
                R.drawable.speed,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "6. When travelling at 60km/hr behind another vehicle which you do not intend to overtake, you leave a gap of ...?",
                new String[]{"5 Cars", "3 Cars", "4 Cars"},
                2,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "7. When travelling at 120km/hr, the reaction distance is…",
                new String[]{"113.3M", "16.7M", "8.3M"},
                1,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "8. What is the maximum speed limit in Zimbabwe?",
                new String[]{"120km/hr for light motor vehicles and 80km/hr for heavy vehicles", "80km/hr for " +
                        "light motor vehicles and 60km/hr for heavy vehicles", "100km/hr for light motor vehicles and 80km/hr for heavy vehicles"},
                0,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "9. When travelling at 75km/hr behind another vehicle which you do not intend to overtake, you leave a gap of…",
                new String[]{"5 Cars", "3 Cars", "4 Cars"},
                0,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "10. When travelling at 40km/hr, the reaction distance is…",
                new String[]{"16.7M", "5.6M", "8.3M"},
                1,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        // The number printed in each prompt is one more than its list position: "11." sits at
        // index 10, so currentQuestion 10 shows it.
        questions.add(new Question(
                "11. At what speed should you travel when you see this sign?",
                new String[]{"100km/hr on all other roads in the area", "60km/hr on all other roads in the area",
                        "60km on the main road"},
                1,
                R.drawable.speed,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "12. When travelling at 120km/hr, the total stopping distance is…",
                new String[]{"16M", "130M", "113.3M"},
                1,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "13. When travelling at a speed of 60km/hr the reaction distance is…",
                new String[]{"16.7M", "8.3M", "27.7M"},
                1,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "14. When travelling at 60km/hr total stopping distance is …",
                new String[]{"36M", "30M", "20M"},
                0,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "15. When travelling at 40km/hr, the reaction distance is…",
                new String[]{"5.6M", "11.2M", "6.7M"},
                0,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "16. When traveling at 60km/hr, total stopping distance is ...",
                new String[]{"30M", "36M", "20M"},
                1,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "17. When traveling at 120km/hr the total stopping distance is...",
                new String[]{"16M", "130M", "113.3M"},
                1,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "18. For every 30km/hr at which you are traveling, leave a gap of ... .",
                new String[]{"1 Car", "2 Cars", "3 Cars"},
                1,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "19. When travelling at 45km/hr behind a vehicle you do not intend to overtake\u2026.." ,
                new String[]{"Leave a gap of 3 Cars", "Leave a gap of 4, 5 Cars", "Leave a gap of 5 Cars"},
                0,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "20. A speed restriction sign means \u2026.. ",
                new String[]{"Do not exceed the stated speed", "Drive below the stated speed", "Watch out for the police"},
                0,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "21. What is the legal maximum speed on a Zimbabwe highway?",
                new String[]{"120km/hr on all roads", "120km/hr for light vehicles and 80km/hr for heavy vehicles",
                "Between 80 and 120km/hr on all roads"},
                1,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "22. When travelling at 60km/hr behind another vehicle which you do not intend to overtake, you leave a gap of …?",
                new String[]{"5 Cars", "3 Cars", "4 Cars"},
                2,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "23. When travelling at 90km/hr, I must leave a gap of …",
                new String[]{"Five vehicle lengths", "Six vehicle lengths", "Eight vehicle lengths"},
                1,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "24. When travelling at 75km/hr, I must leave a gap of …",
                new String[]{"Five vehicle lengths", "Six vehicle lengths", "Three vehicle lengths"},
                0,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));

        questions.add(new Question(
                "25. The reaction distance increases because of …",
                new String[]{"Spongy brakes", "Old age", "Engine speed"},
                2,
                R.drawable.speed2,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) " +
                        "WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF " +
                        "THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."

        ));


        // Runs with currentQuestion 0 and shows the entry numbered "1."; its card listeners are
        // created here, before timer has been assigned.
        showQuestion();

        // Eight minutes converts to 480,000 ms as the countdown length. The 15 is passed unchanged
        // and is the same value each SelectionClickListener receives. start() returns the
        // countdown itself, so the field holds the running timer.
        timer = new QuizCountdown(
                this,
                TimeUnit.MINUTES.toMillis(8),
                15
        ).start();

        // Both buttons use the same listener type, and the second argument is the only thing that
        // tells next and previous apart. The listeners are attached only after timer is assigned,
        // because finishQuiz calls timer.cancel().
        nextButton.setOnClickListener(new SpeedNavListener(this, 0));
        prevButton.setOnClickListener(new SpeedNavListener(this, 1));

    }

    /**
     * Rebuilds the whole answer area from scratch for the entry at currentQuestion, so moving to
     * another entry means setting currentQuestion first and then calling this. Each option becomes
     * a white card that holds a row with the option text and a hidden icon, and the row carries
     * the click listener.
     */
    public final void showQuestion() {
        Question q = questions.get(currentQuestion);
        questionText.setText(q.text);

        int signResId = q.imageResId;
        // Visibility is set to VISIBLE on every call, so an image that was hidden earlier shows
        // again for the new entry.
        signImage.setVisibility(View.VISIBLE);
        signImage.setImageResource(signResId);

        // Drops the previous entry's cards together with their listeners; without this, cards from
        // earlier questions would stack up under the new ones.
        answersLayout.removeAllViews();

        for (int i = 0; i < q.options.length; i++) {
            // A separate copy of the loop index for this pass, used both for the label lookup and
            // as the position handed to this card's listener.
            final int option = i;

            CardView answerCard = new CardView(this, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins are in pixels, and LinearLayout adds neighbours' margins together, so with
            // three options the first card has 16 px above it and adjacent cards sit 16 + 16 = 32
            // px apart.
            params.setMargins(0, 16, 0, 16);
            answerCard.setLayoutParams(params);
            // setRadius and setCardElevation take pixel values, not dp, so the corners and shadow
            // look smaller on denser screens.
            answerCard.setRadius(12);
            answerCard.setCardElevation(6);
            answerCard.setCardBackgroundColor(getResources().getColor(R.color.white));

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            TextView optionText = new TextView(this);
            optionText.setText(q.options[option]);
            optionText.setPadding(16, 8, 16, 8);
            // The single-argument setTextSize uses sp, so the label also scales with the user's
            // font-size setting.
            optionText.setTextSize(18);
            optionText.setTextColor(getResources().getColor(android.R.color.black));
            optionText.setGravity(4);
            // At most three lines are shown; with ellipsize set to null, any text past the third
            // line is cut off with no ellipsis marker.
            optionText.setMaxLines(3);
            optionText.setEllipsize(null);
            optionText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // Starts GONE, so it takes no room in the row; the same instance is handed to the
            // listener below, which is the only reference kept to it.
            ImageView tickIcon = new ImageView(this);
            tickIcon.setImageResource(R.drawable.ic_right_arrow);
            tickIcon.setVisibility(View.GONE);

            // The icon and the text are passed in with WRAP_CONTENT for both dimensions.
            OptionRow.sizeIconAndAddText(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    tickIcon, row, optionText
            );
            // Added after the call above, so the icon follows whatever views that call puts into
            // the row.
            row.addView(tickIcon);

            // The row is the card's single child and fills its width, so taps anywhere across the
            // card land on the row.
            answerCard.addView(row);

            // The listener gets this screen, the option position, the card and the icon, plus the
            // same 15 passed to QuizCountdown; nothing else here reacts to a tap on an option.
            row.setOnClickListener(new SelectionClickListener(this, option, answerCard, tickIcon, 15));
            answersLayout.addView(answerCard);
        }
    }

    /**
     * Ends the quiz: stops the countdown, packs the results into an Intent for ResultsActivity,
     * starts it and then closes this screen.
     */
    public final void finishQuiz() {
        // Cancelled first, so no further tick or finish callback of the countdown arrives once the
        // results screen has been started.
        timer.cancel();

        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        // The size of the question list, 25 here, sent alongside the score so the results screen
        // has the total.
        intent.putExtra("totalQuestions", questions.size());
        // ArrayList is Serializable, so this call uses the putExtra(String, Serializable)
        // overload.
        intent.putExtra("userAnswers", userAnswers);
        // toArray with a zero-length array returns a new Question[] sized to the list, 25 here;
        // arrays implement Serializable, and the cast selects that overload. Each Question must
        // itself be Serializable for the extra to be written when startActivity runs.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // Removes this screen from the back stack, so Back from the results does not return to the
        // ended quiz; it also leads to onDestroy, which cancels the timer a second time, and
        // CountDownTimer allows repeated cancel calls.
        finish();
    }

    /**
     * super.onDestroy runs before the countdown is cancelled; after a finishQuiz call the timer is
     * already stopped, and calling cancel again changes nothing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        timer.cancel();
    }
}
