/*
 * Runs a timed multiple-choice driving quiz of 25 questions on one screen. onCreate binds the
 * views, fills the questions list, shows the entry at currentIndex, starts an eight-minute
 * QuizCountdown and gives each navigation button a Test20NavListener with a direction code.
 * showQuestion rebuilds the option cards for the current question and gives each card's row a
 * SelectionClickListener carrying its option index. The countdown and both listener types are
 * handed this activity, whose public fields hold the quiz state. finishQuiz stops the timer, sends
 * score, totals, answers and questions to ResultsActivity, and closes this screen.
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

import app.quiz.Test20NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The fields are public so that code in the app.quiz package, which is handed this activity, can
 * reach them across the package boundary.
 */
public class Test20 extends h {

    public TextView questionText, timerText;
    public ImageView questionImage;
    public LinearLayout optionsContainer;
    /**
     * nextButton is bound to the view with id leftButton and prevButton to rightButton, so the
     * field names, not the layout ids, tell which direction each button carries.
     */
    public Button nextButton, prevButton;
    /**
     * Filled once in onCreate with 25 entries in display order. Its size becomes the
     * totalQuestions extra, and its order decides which question each value of currentIndex shows.
     */
    public ArrayList<Question> questions;

    /**
     * Index into questions that showQuestion renders. It must stay within 0..24, because
     * questions.get throws IndexOutOfBoundsException outside the list.
     */
    public int currentIndex = 0;
    /**
     * Starts at 0 and is sent as the score extra by finishQuiz. Nothing in this class changes it.
     */
    public int score = 0;
    /**
     * Created empty in onCreate and passed unchanged to ResultsActivity. ArrayList is
     * Serializable, so putExtra stores it through the Serializable overload.
     */
    public ArrayList<Integer> userAnswers;
    public static final int NO_RESULT = 0;
    /**
     * Holds the instance returned by QuizCountdown.start() in onCreate, 8 minutes or 480000 ms. It
     * is cancelled in both finishQuiz and onDestroy.
     */
    public CountDownTimer countDownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views and return null.
        setContentView(R.layout.activity_test20);
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

        questionText = findViewById(R.id.questionText);
        timerText = findViewById(R.id.timer);
        questionImage = findViewById(R.id.questionImage);
        optionsContainer = findViewById(R.id.optionsContainer);
        nextButton = findViewById(R.id.leftButton);
        prevButton = findViewById(R.id.rightButton);

        // Questions
        questions = new ArrayList<>();
        // Both lists exist before the first showQuestion call and before any listener that
        // receives this activity is created.
        userAnswers=new ArrayList<>();

        // Each entry passes the question text, three option labels, an int within 0..2 (the bounds
        // of that array), a drawable id and the same trailing string that every other entry here
        // uses. Entries are added in the order shown, which is the order currentIndex walks.
        questions.add(new Question(
                "1. At this sign I must …",
                new String[]{"Stay off the road", "Reduce speed and exercise caution", "Engage in a lower gear"},
                1,
                R.drawable.q1,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "2. Before you drive a motor vehicle, you must have...",
                new String[]{"Certificate or Repair Card", "Driver's license or Learner's license", "Insurance Cover"},
                1,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "3. A one way sign is …..",
                new String[]{"Danger Sign", "Warning Sign", "Command Sign"},
                2,
                R.drawable.q2,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "4. A provisional or learner's license is valid for …",
                new String[]{"2 Years", "5 Years", "1 Year"},
                2,
                R.drawable.give_way,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "5. What is the regulation with regards to the carriage of a passenger on a motor cycle?",
                new String[]{"Crash bars must be installed", "A crash helmet must be provided", "A seat must be provided"},
                1,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "6. If you see an L-Plate displayed on vehicles in front of you, what do you do?",
                new String[]{"Put on your hazards", "Hoot them and overtake", "Reduce speed and exercise caution"},
                2,
                R.drawable.give_way,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "7. What time should persons driving on the road switch on their headlights?",
                new String[]{"Any convenient time", "Between 5:30pm and 6:30am", "Between 5:30am and 6:30pm"},
                1,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "8. This sign means …",
                new String[]{"Warning of road workmen ahead", "Miners ahead", "Firemen ahead"},
                0,
                R.drawable.q3,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "9. A motorcycle with an engine capacity of 350CC or more must be fitted with...",
                new String[]{"Seat belt", "Crash Helmet", "A pillion seat and foot rests"},
                2,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "10. When travelling at 40km/hr, the total stopping distance is …",
                new String[]{"36M", "18M", "20M"},
                1,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "11. When I see this sign I will …",
                new String[]{"Travel at exactly 60km/hr", "Travel at 60km/hr at most", "Travel at a speed more than 60km/hr"},
                1,
                R.drawable.give_way_new,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "12. A heavy vehicle towing trailers must have…",
                new String[]{"As many spare wheels as possible", "Safety chains fitted to the trailers", "5 reflective breakdown triangles"},
                1,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "13. When under the influence of drugs or alcohol…..?",
                new String[]{"Drive slowly at the extreme left", "Stay off the road", "Travel below 60km/hr"},
                1,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "14. You are going to reverse but you are not sure the area is clear, you should ….",
                new String[]{"Assume it is clear and reverse anyway", "Check only the rear-view mirrors", "Get out of the car and check"},
                2,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "15. What should be remembered when approaching a pedestrian crossing?",
                new String[]{"Increase speed", "Maintain constant speed", "Pay special attention to pedestrians"},
                2,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "16. This sign indicates…",
                new String[]{"Pedal cyclists and pedestrians should yield right of way", "Portion of road is set aside for pedestrians and pedal cyclists", "Portion of road set aside for motor cyclists and pedestrians"},
                1,
                R.drawable.q4,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "17. Engine breaking effect is felt when you …..",
                new String[]{"Select low gear", "Select neutral", "You apply your handbrake"},
                0,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "18. When following a heavy box body goods vehicle, avoid following too closely so as …",
                new String[]{"To avoid thrown litter", "To be seen by crossing animals", "To allow safe overtaking and to be visible"},
                2,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "19. You are waiting behind a cyclist at a traffic light. When it changes, you should …. ",
                new String[]{"Beep your hooter a drive through before a cyclist does", "Try to move before the cyclist does", "Allow cyclist room and time to move"},
                2,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "20. At a zebra variety what must you do?",
                new String[]{"Proceed fast to avoid congestion", "Give way to pedestrians crossing", "Drive at 40km/hr"},
                1,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "21. When turning right or left at a robot controlled intersection you give way to …. ",
                new String[]{"Traffic from your left", "Traffic from your right", "Pedestrians"},
                2,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "22. Direction signs are …",
                new String[]{"Danger Warning", "Regulatory", "Informative"},
                2,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "23. A learner may carry how many passengers in a motor vehicle?",
                new String[]{"Only one and their instructor", "None", "Only two at the back seat"},
                1,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "24. When approaching this sign I must…",
                new String[]{"Engage a low gear", "Engage a high gear", "Engage the Brakes continuously"},
                0,
                R.drawable.engage_low_gear,
                "Download the Pro Version for more"
        ));
        questions.add(new Question(
                "25. Before a motor vehicle is used on public roads, it must have the following documents…",
                new String[]{"Certificate of fitness or repair card", "Registration Book, Insurance and Vehicle License", "Driver’s License and fuel"},
                1,
                R.drawable.stop,
                "Download the Pro Version for more"
        ));
        // This runs only once all 25 entries are in, since questions.get(0) would throw on an
        // empty list. The countdown and button listeners below are created after this first
        // render, so the first question is on screen before the timer starts.
        showQuestion();

        // Start countdown
        countDownTimer = new QuizCountdown(this,TimeUnit.MINUTES.toMillis(8),28).start();

        // Navigation buttons
        nextButton.setOnClickListener(new Test20NavListener(this, 0));
        // The next button gets 0 and the previous button gets 1, so one listener class serves both
        // directions.
        prevButton.setOnClickListener(new Test20NavListener(this, 1));
    }

    /**
     * Renders questions.get(currentIndex) and reads no other position, so showing another question
     * means changing currentIndex before this call. It sets the text and image, clears the options
     * container, then adds one card per option. A question with three options gets three cards,
     * for indices 0, 1 and 2.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);

        questionText.setText(question.text);

        int resId = question.imageResId;

        // Visibility is reset to VISIBLE on every call, so the image shows even if it was hidden
        // earlier.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(resId);

        // Without this clear, the previous question's cards would stay and the new ones would be
        // appended below them.
        optionsContainer.removeAllViews();

        for (int i = 0; i < question.options.length; i++) {

            // 1. CARD (background + margins)
            CardView cardOption = new CardView(this);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins are in pixels, and LinearLayout does not merge adjacent margins.
            // Neighbouring cards therefore sit 16 + 16 = 32 px apart.
            cardParams.setMargins(0, 16, 0, 16);
            cardOption.setLayoutParams(cardParams);
            cardOption.setRadius(12f);
            cardOption.setCardElevation(6f);
            cardOption.setCardBackgroundColor(getResources().getColor(R.color.white));

            // 2. INNER LAYOUT
            LinearLayout optionLayout = new LinearLayout(this);
            optionLayout.setOrientation(LinearLayout.HORIZONTAL);
            // MATCH_PARENT width lets this row, which carries the click listener, span the whole
            // card, so a tap anywhere on the card reaches the listener.
            optionLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // 3. OPTION TEXT
            TextView optionText = new TextView(this);
            optionText.setText(question.options[i]);
            // Padding is in pixels, while setTextSize(18) is in sp. The text scales with the
            // user's font setting but the padding does not.
            optionText.setPadding(16, 8, 16, 8);
            optionText.setTextSize(18);
            optionText.setTextColor(getResources().getColor(android.R.color.black));
            optionText.setGravity(4);
            // With ellipsize cleared, text longer than three lines is cut off with no ellipsis
            // marker.
            optionText.setMaxLines(3);
            optionText.setEllipsize(null);
            optionText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // 4. STATUS ICON (hidden at first)
            ImageView statusIcon = new ImageView(this);
            statusIcon.setImageResource(R.drawable.ic_down_arrow);
            // GONE rather than INVISIBLE, so the hidden icon takes no room in the row until it is
            // shown.
            statusIcon.setVisibility(View.GONE);
            statusIcon.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // 5. ADD VIEWS TO LAYOUT
            optionLayout.addView(optionText);
            // The text is added before the icon, so in this horizontal row the icon sits to the
            // right of the text.
            optionLayout.addView(statusIcon);
            // The listener set next gets this activity, the option's index i in question.options,
            // this card, its icon, and 28, the same value onCreate passes to QuizCountdown.
            cardOption.addView(optionLayout);

            // 6. CLICK LISTENER
            optionLayout.setOnClickListener(new SelectionClickListener(this,i,cardOption,statusIcon,28));

            // 7. ADD TO CONTAINER
            optionsContainer.addView(cardOption);
        }
    }

    /**
     * The timer is cancelled first so it cannot tick or finish after the results open. Then all
     * results go to ResultsActivity and this screen closes.
     */
    public final void finishQuiz() {
        countDownTimer.cancel();

        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        // The total is the list size, 25 for the list built in onCreate.
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers",userAnswers);
        // toArray(new Question[0]) allocates an array sized to the list. The cast selects
        // putExtra's Serializable overload, so the array travels as one serialized object.
        intent.putExtra("questions",(Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // finish() after startActivity takes the quiz off the back stack, so Back from the results
        // does not return to a finished quiz.
        finish();
    }

    @Override
    public final void onDestroy() {
        // cancel can run here after finishQuiz has already cancelled the timer. A second cancel on
        // a CountDownTimer has no further effect.
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        countDownTimer.cancel();
    }
}
