/*
 * Runs a timed 25-question multiple-choice driving quiz on one screen. onCreate builds the
 * question list and a matching userAnswers list, draws the first question with showQuestion,
 * starts a countdown from timeLeftMillis and requests an ad once through loadAd. It then wires the
 * three buttons, and showQuestion wires each option card, to listener objects that receive this
 * activity. The pause and resume callbacks cancel the countdown and rebuild it from
 * timeLeftMillis, so that field carries the remaining time between them. finishQuiz stops the
 * countdown, packs the score, answers and questions into an Intent for ResultsActivity and closes
 * this screen.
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

import c1.e_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.fd;

import f.h;

import app.quiz.Question;
import app.quiz.OptionClickListener;
import app.quiz.TestAdLoadCallback;
import app.quiz.TestCountdownTimer;
import app.quiz.Test9NavListener;
import app.quiz.AdsInitListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import y0.j_2;

/**
 * The fields are public, so the listener and callback objects handed this activity can reach its
 * views and quiz state directly.
 */
public class Test9 extends h {
    public TextView questionText, titleText;
    public ImageView questionImage;
    public LinearLayout optionsContainer;
    public Button firstButton, secondButton, thirdButton;

    public static final int DEFAULT_VALUE = 0;

    /**
     * questions and userAnswers share positions, so entry n of userAnswers belongs to question n.
     */
    public ArrayList<Question> questions;
    public ArrayList<Integer> userAnswers;
    /**
     * Starts at 0 so the first showQuestion call in onCreate draws question 1; showQuestion does
     * no bounds check, so this must stay between 0 and questions.size() - 1.
     */
    public int currentIndex = 0;
    /**
     * Sent unchanged as the "score" extra by finishQuiz.
     */
    public int score = 0;

    public CountDownTimer quizTimer;
    /**
     * Eight minutes, which is 480000 ms. Both timer constructions read this field, so a resumed
     * quiz restarts from whatever value it holds at that moment.
     */
    public long timeLeftMillis = TimeUnit.MINUTES.toMillis(8);

    /**
     * Guard for loadAd: once it is true, later calls return at once, so one activity instance
     * issues at most one ad request. Nothing in this class sets it back to false.
     */
    public boolean adLoadRequested = false;


    public fd rewardedAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test9);

        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_test));

        questionText = findViewById(R.id.tvQuestion);
        titleText = findViewById(R.id.tvTestTitle);
        questionImage = findViewById(R.id.ivQuestionImage);
        optionsContainer = findViewById(R.id.optionsContainer);
        firstButton = findViewById(R.id.firstButton);
        secondButton = findViewById(R.id.secondButton);
        thirdButton = findViewById(R.id.thirdButton);


        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // The integer after the options array is a zero-based position in that array; for this
        // question 1 selects "5 Years", which the explanation also names.
        questions.add(new Question("1. Driver of a public service vehicle is required to undergo retesting every....",
                new String[]{"12 Months", "5 Years", "6 Months"}, 1, R.drawable.no_picture,
                "Public service vehicle drivers are regulated more strictly to ensure passenger safety, retesting is every 5 years."));

        questions.add(new Question("2. When traveling at 60km/hr, total stopping distance is ...",
                new String[]{"30M", "36M", "20M"}, 1, R.drawable.no_picture,
                "Refer to reaction and stopping distances table."));

        questions.add(new Question("3. Which car has the right of way?",
                new String[]{"Car A", "Car B", "None of them"}, 1, R.drawable.diagram_11,
                "The car that is already in the roundabout has the right of way.."));

        questions.add(new Question("4. This sign means ....",
                new String[]{"Warning of a narrow grid ahead", "Warning of a narrow bridge", "Warning of Tollgate ahead"}, 1, R.drawable.overtaking_sign,
                "Narrow bridge."));

        questions.add(new Question("5. When there are three traffic lanes, which lane should you travel when you intend to go straight ahead?",
                new String[]{"The Centre Lane", "The Left Lane", "The Right Lane"}, 0, R.drawable.no_picture,
                "Use the middle lane when going straight ahead."));

        questions.add(new Question("6. Which car has the right of way?",
                new String[]{"Car A", "Car B", "None of them"}, 1, R.drawable.diagram_14,
                "Car A gives right of way to the vehicle approaching from its right."));

        questions.add(new Question("7. In emergency we use...",
                new String[]{"Brakes", "Accelerator", "Steering"}, 0, R.drawable.no_picture,
                "IN emergency, we use breaks."));

        questions.add(new Question("8. When can applicant apply for a duplicate Learner's licence?",
                new String[]{"When the original was forgotten in another city", "When the original has expired", "When the original has been lost or defaced"}, 2, R.drawable.no_picture,
                "When it's lost or defaced."));

        questions.add(new Question("9. A broken white line in conjunction with continuous arrows...",
                new String[]{"Danger Warning Signs", "A regulatory effect and the driver must obey", "Informative message"}, 1, R.drawable.no_picture,
                "Such road markings are regulatory, and drivers must obey."));

        questions.add(new Question("10. Do you switch on your lights when traveling at 6:00am?",
                new String[]{"No", "Yes", "Only when riding a motorcycle"}, 1, R.drawable.no_picture,
                "The lights must be switched on when driving at 6am."));

        questions.add(new Question("11. At what speed should you travel when seeing this sign?",
                new String[]{"80km/hr on all other roads", "70km/hr on all other roads", "60km/hr on all other roads"}, 2, R.drawable.speed_limit_end_sign2,
                "80km/hr on the main road and 60km/hr on all other roads."));

        questions.add(new Question("12. When seeing this sign it means...",
                new String[]{"Warning of a Steep Descent ahead", "Warning of a deep in the road", "Warning of a Steep Ascent ahead"}, 0, R.drawable.steep_descent_sign,
                "Steep Descent."));

        questions.add(new Question("13. In which area do you give the right of way to traffic from your right?",
                new String[]{"Lowly populated areas", "Urban areas", "Rural areas"}, 1, R.drawable.no_picture,
                "This applies in urban areas."));

        questions.add(new Question("14. A circle is an insignia for...",
                new String[]{"Informative Signs", "Danger Warning Signs", "Regulatory Signs"}, 2, R.drawable.no_picture,
                "Circle is for regulatory signs."));

        questions.add(new Question("15. Stop lines are ....",
                new String[]{"Broken lines", "Transverse lines", "Edge Lines"}, 1, R.drawable.no_picture,
                "Also known as transverse lines."));

        questions.add(new Question("16. Which car moves last?",
                new String[]{"Car A", "Car B", "Car C"}, 1, R.drawable.diagram_08,
                "Car approaching from the right is given precedence. G gives B, B gives C, C moves while A takes advantage and B moves last."));

        questions.add(new Question("17. What is the use of the clutch pedal?",
                new String[]{"To increase speed", "To feed Fuel and Air to the engine", "Changing gears without making noise"}, 2, R.drawable.no_picture,
                "Changing gears without making noise."));

        questions.add(new Question("18. Which vehicle does not have a reverse gear?",
                new String[]{"Motorcycle", "Harvester", "Tata Truck"}, 0, R.drawable.no_picture,
                "Motorcycles do not have reverse gear."));

        questions.add(new Question("19. Which car has the right of way?",
                new String[]{"Car A", "Car B", "Both of them"}, 0, R.drawable.diagram_20,
                "Car B gives A right of way because A is approaching from the right."));

        questions.add(new Question("20. Which vehicle cannot have an extinguisher?",
                new String[]{"Motorcycle", "Car parked at home", "Registered motor vehicle travelling on the road"}, 0, R.drawable.no_picture,
                "Motorcycles are not required to carry fire extinguishers due to their compact size and design."));

        questions.add(new Question("21. When entering a robot controlled intersection, and already crossed the pedestrian crossing lines...",
                new String[]{"Reverse a little bit", "Turn to the left", "Stay where you are"}, 2, R.drawable.no_picture,
                "Stay where you are."));

        questions.add(new Question("22. What do you do when you meet a policeman regulating traffic?",
                new String[]{"Wave your hand in form of a circle", "Follow the signals of the policeman", "Produce your license immediately"}, 1, R.drawable.no_picture,
                "Follow the signals of the police officer."));

        questions.add(new Question("23. A motorcycle with an engine capacity of 350CC or more must be fitted with...",
                new String[]{"Seat belt", "Crash Helmet", "A pillion seat and foot rests"}, 2, R.drawable.no_picture,
                "A pillion seat and foot rests."));

        questions.add(new Question("24. At a Zebra variety I shall...",
                new String[]{"Keep well left", "Give precedence to crossing pedestrians", "Give precedence to school children only"}, 1, R.drawable.no_picture,
                "Give precedence to crossing pedestrians."));

        questions.add(new Question("25. Which car goes last?",
                new String[]{"Car A", "Car B", "It doesn\u2019t matter"}, 0, R.drawable.diagram_18,
                "Car A waits for B because B is approaching from the right."));

        // Adds one -1 per question, 25 here, so userAnswers.size() equals questions.size(). Each
        // slot starts with a value that no option position can take, because positions run from 0
        // to 2.
        for (int i = 0; i < questions.size(); i++) {
            userAnswers.add(-1);
        }

        showQuestion();

        // onResume runs after onCreate, cancels this timer and starts a fresh one from the same
        // timeLeftMillis, so this one only runs until then.
        quizTimer = new TestCountdownTimer(Test9.this, timeLeftMillis, 6).start();



        MobileAds.a(
                this,
                new AdsInitListener(13)
        );

        // Later calls do nothing because of the adLoadRequested guard.
        loadAd();

        // Each of the three buttons gets its own listener, which carries this activity and a fixed
        // index of 0, 1 or 2.
        firstButton.setOnClickListener(new Test9NavListener(this,0));

        secondButton.setOnClickListener(new Test9NavListener(this,1));

        thirdButton.setOnClickListener(new Test9NavListener(this,2));
    }

    @Override
    public final void onPause() {
        // Cancelling stops the ticks while the screen is hidden, and timeLeftMillis keeps its
        // value for onResume to restart from.
        super.onPause();
        if (quizTimer != null) {
            quizTimer.cancel(); // Pause the timer
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume the timer with the remaining time
        if (timeLeftMillis > 0) { // Check if there's still time left
            // Stop any timer still running so only one counts down
            if (quizTimer != null) {
                quizTimer.cancel();
            }
            // The new timer starts from timeLeftMillis. At 0 or below no timer is created, and
            // quizTimer keeps the one cancelled in onPause.
            quizTimer = new TestCountdownTimer(this, timeLeftMillis, 6).start();
        }
    }

    /**
     * Redraws the question at currentIndex. ArrayList.get throws IndexOutOfBoundsException when
     * currentIndex is out of range, so callers must check the index before they advance it.
     */
    public final void showQuestion() {
        Question currentQuestion = questions.get(currentIndex);
        questionText.setText(currentQuestion.text);

        // Set image
        int imageResource = currentQuestion.imageResId;
        // The image is made visible on every call, so questions without a diagram still show the
        // image resource they name.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(imageResource);
        // Clear previous options
        optionsContainer.removeAllViews();

        // Create options dynamically
        for (int i = 0; i < currentQuestion.options.length; i++) {
            // Builds one card per option, three for every question here, each holding the option
            // text and a hidden tick icon.
            CardView cardView = new CardView(this);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins, radius and elevation are raw pixel values, so their size on screen
            // varies with screen density.
            param.setMargins(0, 16, 0, 16);
            cardView.setLayoutParams(param);
            cardView.setRadius(12);
            cardView.setCardElevation(6);
            // Every card starts in the unselected color, because each call builds fresh views.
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
            // The text is limited to three lines with no ellipsis, so any longer text is cut off
            // without a marker.
            optionText.setMaxLines(3);
            optionText.setEllipsize(null);
            // A width of 0 with weight 1 lets the text take all the space the tick icon does not
            // need, which keeps the icon at the right end.
            optionText.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1));

            ImageView tickIcon = new ImageView(this);
            tickIcon.setImageResource(R.drawable.check_mark);
            // GONE takes no space, so the text fills the whole row until the icon is shown.
            tickIcon.setVisibility(View.GONE);
            tickIcon.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            innerLayout.addView(optionText);
            innerLayout.addView(tickIcon);

            cardView.addView(innerLayout);

            // Each listener gets the position of its own option, from 0 to 2, together with the
            // card and tick icon built in this pass.
            final int selectedOption = i;
            // The listener is set on the inner row rather than on the card itself.
            innerLayout.setOnClickListener(new OptionClickListener(this,selectedOption,cardView,tickIcon,6));
            optionsContainer.addView(cardView);
        }

    }


    /**
     * The flag is set before the request goes out, so a second call also returns while the first
     * request is still pending.
     */
    public final void loadAd() {
        if (adLoadRequested) {
            return;
        }

        adLoadRequested = true;

        String adUnitId = "ca-app-pub-0000000000000000/0000000000";

        j_2 adRequestBuilder = new j_2();

        e_2 adRequest = new e_2(adRequestBuilder);

        // The result of the request goes to a TestAdLoadCallback that holds this activity.
        fd.a(Test9.this, adUnitId, adRequest,  new TestAdLoadCallback(Test9.this,7));

    }


    public final void finishQuiz() {
        // quizTimer is assigned in onCreate, so it is not null here for any call made after
        // onCreate. Cancelling first keeps the timer from running on after the results screen
        // opens.
        quizTimer.cancel();

        Intent intent = new Intent(Test9.this, ResultsActivity.class);
        // The receiving screen must read these extras under the same string keys.
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        // userAnswers is an ArrayList, which is Serializable, so the whole list is stored,
        // including any -1 entries.
        intent.putExtra("userAnswers", userAnswers);

        Question[] questionsArray = questions.toArray(new Question[0]); // Convert ArrayList to Array
        // The cast picks the Serializable overload of putExtra. Every Question must itself be
        // serializable for the extra to be written.
        intent.putExtra("questions", (Serializable) questionsArray);

        startActivity(intent);
        // finish closes the quiz, so pressing Back on the results screen does not return to it.
        finish();
    }
}
