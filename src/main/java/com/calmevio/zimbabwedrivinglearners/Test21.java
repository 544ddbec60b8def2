/*
 * Presents a timed quiz of 25 driving questions, each with three options and a short explanatory
 * note. onCreate binds the views, builds the question list in display order, renders the first
 * question, then starts an eight-minute QuizCountdown and attaches a Test21NavListener with a
 * direction code to each navigation button. showQuestion rebuilds the option cards for the entry
 * at currentIndex and gives each card's row a SelectionClickListener with its option index. Those
 * helpers and the countdown receive this activity, which keeps the quiz state in public fields.
 * finishQuiz cancels the timer, sends everything to ResultsActivity and finishes.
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

import app.quiz.Test21NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Public fields let the app.quiz helpers, which live in another package and are handed this
 * activity, read and write this state.
 */
public class Test21 extends h {

    public TextView questionText, timerText;
    public ImageView questionImage;
    public LinearLayout optionsContainer;
    /**
     * nextButton comes from the view with id leftButton and prevButton from rightButton. Keep this
     * pairing in mind when changing the layout.
     */
    public Button nextButton, prevButton;
    /**
     * Holds 25 questions in the order they are added. currentIndex selects from it and its size is
     * reported as totalQuestions.
     */
    public ArrayList<Question> questions;

    /**
     * Must stay within 0..24 while showQuestion runs, because questions.get throws
     * IndexOutOfBoundsException outside that range.
     */
    public int currentIndex = 0;
    /**
     * Sent to ResultsActivity as the score extra. No code in this class changes it from 0.
     */
    public int score = 0;
    /**
     * Starts empty and goes to ResultsActivity unchanged through the Serializable overload of
     * putExtra.
     */
    public ArrayList<Integer> userAnswers;
    public static final int NO_RESULT = 0;
    /**
     * Assigned from QuizCountdown.start() in onCreate with 8 minutes, which is 480000 ms. Both
     * finishQuiz and onDestroy cancel it.
     */
    public CountDownTimer countDownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the content view must come before the findViewById calls, which return null when
        // no layout holds the ids.
        setContentView(R.layout.activity_test21);

        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

        questionText = findViewById(R.id.questionText);
        timerText = findViewById(R.id.timer);
        questionImage = findViewById(R.id.questionImage);
        optionsContainer = findViewById(R.id.optionsContainer);
        nextButton = findViewById(R.id.leftButton);
        prevButton = findViewById(R.id.rightButton);

        // Questions
        questions = new ArrayList<>();
        // Both lists are created before the first render and before any helper that receives this
        // activity exists.
        userAnswers=new ArrayList<>();

        // Each entry gives the question text, three option labels, an int that stays within 0..2
        // (the array's bounds), a drawable id and an explanatory note specific to that question.
        questions.add(new Question(
                "1. A one-way sign is under which class of signs and signals?",
                new String[]{"Informative Sign", "Danger Warning Sign", "Regulatory Sign"},
                0,
                R.drawable.stop,
                "Informative."
        ));
        // The note's rule gives the chosen figure: 60 km/hr divided by 15 km/hr per vehicle length
        // is 4, which is "4 Cars" at position 2 of the options.
        questions.add(new Question(
                "2. When travelling at 60km/hr behind another vehicle which you do not intend to overtake, you leave a gap of ...?",
                new String[]{"5 Cars", "3 Cars", "4 Cars"},
                2,
                R.drawable.stop,
                "Always leave one vehicle length for every 15km/hr of speed."
        ));
        questions.add(new Question(
                "3. What is a diverging Lane?",
                new String[]{"When a lane enters a roundabout", "When two lanes become one", "When one lane becomes two"},
                2,
                R.drawable.stop,
                "one lane becomes two."
        ));
        questions.add(new Question(
                "4. Which car Has the Right of Way?",
                new String[]{"Car A", "Car B", "None"},
                0,
                R.drawable.diagram_10,
                "The car that is already in the roundabout has the right of way."
        ));
        questions.add(new Question(
                "5. Which vehicle is used by class 2 driving students?",
                new String[]{"UD Truck", "5000kg 7m Truck", "Hino Truck"},
                1,
                R.drawable.stop,
                "5000kg 7m Truck."
        ));
        questions.add(new Question(
                "6. When an oncoming vehicle’s lights are on full beam what do you do?",
                new String[]{"Slow down and Cast my eyes slightly to the left", "Pull down the sun visor", "Switch off the spot lights"},
                0,
                R.drawable.stop,
                "Slow down and Cast my eyes slightly to the left."
        ));
        questions.add(new Question(
                "7. Which car has the right of way?",
                new String[]{"Car A", "Car B", "Car C"},
                2,
                R.drawable.diagram_16,
                "Car C. Refer to the Impotant Notes Section."
        ));
        questions.add(new Question(
                "8. What is the use of a park brake?",
                new String[]{"To slow down when pulling off the road", "To keep the vehicle stationary", "It is used only in emergencies"},
                1,
                R.drawable.stop,
                "It keeps the vehicle stationary."
        ));
        questions.add(new Question(
                "9. When involved in a serious road accident…",
                new String[]{"Report to Police by 5pm", "Report to police immediately or within 24 hours", "Report to hospital within 24 hours"},
                1,
                R.drawable.stop,
                "Accidents must be reported to police immediately or within 24 hours."
        ));
        questions.add(new Question(
                "10. To what traffic do you give the right of way in rural areas?",
                new String[]{"Traffic which already entered the intersection", "Traffic on the main road", "Traffic approaching from your right"},
                1,
                R.drawable.stop,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));
        questions.add(new Question(
                "11. What class of sign is this?",
                new String[]{"Danger warning", "Carriageway marking", "Regulatory"},
                2,
                R.drawable.danger_warning_class_sign,
                "Regulatory. Refer to Classes."
        ));
        questions.add(new Question(
                "12. Which car goes last?",
                new String[]{"Car A", "Car B", "None"},
                0,
                R.drawable.q6,
                "Car A. Refer to Important Notes."
        ));
        questions.add(new Question(
                "13. Before you drive a motor vehicle, you must have...",
                new String[]{"Certificate or Repair Card", "Driver's license or Learner's license", "Insurance Cover"},
                1,
                R.drawable.stop,
                "Driver's license or Learner's license."
        ));
        questions.add(new Question(
                "14. When under the influence of alcohol, I must…",
                new String[]{"Follow behind a friend", "Keep well left when driving", "Stay Off the road"},
                2,
                R.drawable.stop,
                "Never drive under the influence of alcohol. Stay off road."
        ));
        questions.add(new Question(
                "15. Which car must stop?",
                new String[]{"Car A", "Car B", "None"},
                1,
                R.drawable.q7,
                "Car B because there is a GiveWay Sign on it's way."
        ));
        questions.add(new Question(
                "16. Which car must give the right of way?",
                new String[]{"Car A", "Car B", "None"},
                0,
                R.drawable.diagram_14,
                "Car A because B is approaching from the right."
        ));
        questions.add(new Question(
                "17. A Rectangle is an insignia for…",
                new String[]{"Informative Signs", "Danger Warning Signs", "Regulatory Signs"},
                0,
                R.drawable.stop,
                "Informative."
        ));
        questions.add(new Question(
                "18. When the vehicle ahead of you has its hazard lights on, what do you do?",
                new String[]{"Hoot for them to move fast", "Slow down and exercise caution", "Signal the other driver for your intention"},
                1,
                R.drawable.stop,
                "Slow down and exercise caution."
        ));
        questions.add(new Question(
                "19. At what distance do you put a reflective triangle?",
                new String[]{"10M", "30-50M", "15-23M"},
                1,
                R.drawable.stop,
                "30-50M."
        ));
        // The note's count works out as 3 trailers × 2 + 2 for the lorry = 8, which is the option
        // at position 1.
        questions.add(new Question(
                "20. How many reflective triangles does a lorry carrying 3 trailers have?",
                new String[]{"4", "8", "10"},
                1,
                R.drawable.stop,
                "2 per each trailer plus 2 for the lorry itself."
        ));
        questions.add(new Question(
                "21. A broken white line in conjunction with continuous arrows has…",
                new String[]{"Regulatory Effect and Driver must Obey", "Danger Warning Signs", "Informative message"},
                0,
                R.drawable.stop,
                "Regulatory Effect and Driver must Obey."
        ));
        questions.add(new Question(
                "22. When travelling at 120km/hr, the reaction distance is…",
                new String[]{"113.3M", "16.7M", "8.3M"},
                1,
                R.drawable.stop,
                "16.7M. Refer to the Important Notes"
        ));
        questions.add(new Question(
                "23. What does this sign mean?",
                new String[]{"Cyclists are forbidden from using the road", "A race track is available for cyclists", "No Cars allowed"},
                0,
                R.drawable.q5,
                "Cyclists are forbidden from using the road."
        ));
        questions.add(new Question(
                "24. At a give way sign, I shall…",
                new String[]{"Stop and give way to oncoming traffic", "Give way to traffic approaching from both sides and proceed if the road is clear", "Give way to traffic approaching from the right"},
                1,
                R.drawable.stop,
                "Give way to all cross traffic."
        ));
        questions.add(new Question(
                "25. Before reversing a vehicle from a parking place I must…",
                new String[]{"Adjust the rear view mirror", "Ensure that the hand-brake is firmly on", "Check underneath the car"},
                2,
                R.drawable.stop,
                "Always Check underneath the car before reversing."
        ));
        // The list must be full first, since questions.get(0) throws on an empty list. The timer
        // and navigation listeners are set up only after the first question is on screen.
        showQuestion();

        // Start countdown
        countDownTimer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8),29).start();

        // Navigation buttons
        nextButton.setOnClickListener(new Test21NavListener(this, 0));
        // The next button gets 0 and the previous button gets 1.
        prevButton.setOnClickListener(new Test21NavListener(this, 1));
    }

    /**
     * Draws questions.get(currentIndex), so code that moves between questions must update
     * currentIndex before calling this. It sets the text and image, empties the container, and
     * builds one card for each option, so three options give cards 0, 1 and 2.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);

        questionText.setText(question.text);

        int resId = question.imageResId;

        // Forcing VISIBLE on each call keeps the image showing even if something hid it earlier.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(resId);

        // Clearing first stops cards from the previous question from piling up under the new ones.
        optionsContainer.removeAllViews();

        for (int i = 0; i < question.options.length; i++) {

            // 1. CARD (background + margins)
            CardView cardOption = new CardView(this);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Pixel margins that LinearLayout does not merge, so adjacent cards are 16 + 16 = 32
            // px apart.
            cardParams.setMargins(0, 16, 0, 16);
            cardOption.setLayoutParams(cardParams);
            cardOption.setRadius(12f);
            cardOption.setCardElevation(6f);
            cardOption.setCardBackgroundColor(getResources().getColor(R.color.white));

            // 2. INNER LAYOUT
            LinearLayout optionLayout = new LinearLayout(this);
            optionLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The row fills the card's width so its click listener covers the whole card.
            optionLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // 3. OPTION TEXT
            TextView optionText = new TextView(this);
            optionText.setText(question.options[i]);
            // Padding is in raw pixels, but setTextSize(18) uses sp and follows the user's font
            // scale.
            optionText.setPadding(16, 8, 16, 8);
            optionText.setTextSize(18);
            optionText.setTextColor(getResources().getColor(android.R.color.black));
            optionText.setGravity(4);
            optionText.setMaxLines(3);
            // No ellipsize, so text past three lines is cut without a trailing ellipsis.
            optionText.setEllipsize(null);
            optionText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // 4. STATUS ICON (hidden at first)
            ImageView statusIcon = new ImageView(this);
            statusIcon.setImageResource(R.drawable.ic_down_arrow);
            // GONE keeps the hidden icon from taking any width until it is made visible.
            statusIcon.setVisibility(View.GONE);
            statusIcon.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // 5. ADD VIEWS TO LAYOUT
            optionLayout.addView(optionText);
            // Added after the text, so the icon appears to the right of the option label in this
            // horizontal row.
            optionLayout.addView(statusIcon);
            // The listener attached next gets this activity, the option index i, the card, its
            // icon, and 29, the same value passed to QuizCountdown in onCreate.
            cardOption.addView(optionLayout);

            // 6. CLICK LISTENER
            optionLayout.setOnClickListener(new SelectionClickListener(this,i,cardOption,statusIcon,29));

            // 7. ADD TO CONTAINER
            optionsContainer.addView(cardOption);
        }
    }

    /**
     * Cancelling the timer first keeps it from ticking or finishing once the results are open. The
     * extras carry everything ResultsActivity is given, and the screen then closes.
     */
    public final void finishQuiz() {
        countDownTimer.cancel();

        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        // The total is the list size, which is 25 after onCreate.
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers",userAnswers);
        // toArray(new Question[0]) builds an array of exactly the list's length. The Serializable
        // cast chooses that putExtra overload for the whole array.
        intent.putExtra("questions",(Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // Finishing after startActivity removes the quiz from the back stack, so Back from the
        // results skips the completed quiz.
        finish();
    }

    @Override
    public final void onDestroy() {
        // When finishQuiz has already run, cancel is called a second time here. A repeated cancel
        // on a CountDownTimer does nothing more.
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        countDownTimer.cancel();
    }
}
