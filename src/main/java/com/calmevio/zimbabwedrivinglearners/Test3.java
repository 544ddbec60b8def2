/*
 * Runs a timed 25-question multiple-choice quiz screen. onCreate builds the question list and a
 * parallel userAnswers list seeded with -1, draws the question at currentIndex, starts the
 * countdown, requests an ad and gives each of the three buttons its own Test3NavListener.
 * showQuestion rebuilds the option cards from questions.get(currentIndex), and each card's
 * OptionClickListener receives the activity itself along with that card and its tick, so listeners
 * and timer reach the public fields such as currentIndex, score and userAnswers. The countdown is
 * cancelled in onPause and rebuilt in onResume from timeLimitMillis. finishQuiz stops the timer,
 * packs score, total, answers and questions into an Intent for ResultsActivity and closes this
 * screen.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c1.e_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.fd;

import f.h;

import app.quiz.TestAdLoadCallback;
import app.quiz.Test3NavListener;
import app.quiz.OptionClickListener;
import app.quiz.TestCountdownTimer;
import app.quiz.AdsInitListener;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import y0.j_2;

public class Test3 extends h {
    /**
     * These view references are filled by findViewById in onCreate and stay null until then, so
     * showQuestion must not run before the binding steps.
     */
    public TextView questionText;
    public TextView titleText;
    public ImageView questionImage;
    public LinearLayout optionsContainer;
    public Button buttonFirst;
    public Button buttonSecond;
    public Button buttonThird;


    /**
     * questions and userAnswers are index-aligned: entry i of userAnswers belongs to
     * questions.get(i), and -1 marks a question with no answer yet.
     */
    public ArrayList<Question> questions;
    public ArrayList<Integer> userAnswers;
    /**
     * Selects the question showQuestion draws; it must stay between 0 and questions.size() - 1 (0
     * to 24 here), or questions.get throws IndexOutOfBoundsException.
     */
    public int currentIndex = 0;
    /**
     * Starts at 0 and is only read in this class, by finishQuiz; the timer and listener objects
     * are constructed with the activity itself.
     */
    public int score = 0;

    /**
     * Holds the countdown currently in use; onPause cancels it, onResume replaces it and
     * finishQuiz cancels it before leaving.
     */
    public CountDownTimer quizTimer;
    /**
     * Equal to 0; passed as the trailing int to the countdown, to every option listener and to the
     * first navigation listener.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * 8 × 60 × 1000 gives 480000 ms; onResume builds each new countdown from whatever this field
     * holds at that moment and skips the restart once it is 0 or below.
     */
    public long timeLimitMillis = TimeUnit.MINUTES.toMillis(8);  // 8 minutes!

    public fd rewardedAd;
    /**
     * Guard for loadAd: once true, later calls return at once, so one activity instance sends at
     * most one request.
     */
    public boolean adRequested = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // super.onCreate must run first so the activity is initialised before setContentView and
        // the findViewById calls that follow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test3);

        // Colours the system status bar with R.color.orange while this screen is shown.
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.orange));

        //Bind views
        questionText = findViewById(R.id.questionText);
        titleText = findViewById(R.id.subtitleTop);
        questionImage = findViewById(R.id.questionImage);
        optionsContainer = findViewById(R.id.optionsContainer);
        buttonFirst = findViewById(R.id.buttonFirst);
        buttonSecond = findViewById(R.id.buttonSecond);
        buttonThird = findViewById(R.id.buttonThird);

        // Question list and user answers
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();



        // Each Question receives the prompt, its option strings, an int that in every entry here
        // falls within the option array's range, a drawable id that showQuestion displays and a
        // hint line; the order of the add calls is the order of the quiz.
        questions.add(new Question(
                "1. A one-way sign is under which class of signs and signals?",
                new String[]{"Informative Sign", "Danger Warning Sign", "Regulatory Sign"},
                0,
                R.drawable.noimage,
                "Hint: Rectangular signs are informative."
        ));

        questions.add(new Question(
                "2. When travelling at 60km/hr behind another vehicle which you do not intend to overtake, you leave a gap of ...?",
                new String[]{"5 Cars", "3 Cars", "4 Cars"},
                2,
                R.drawable.noimage,
                "Hint: Always leave one vehicle-length for every 15km/hr of speed"
        ));

        questions.add(new Question(
                "3. What is a diverging Lane?",
                new String[]{"When a lane enters a roundabout", "When two lanes become one", "When one lane becomes two"},
                2,
                R.drawable.noimage,
                "Hint: Diverging is splitting into 2 or more while converging roads meet to become one."
        ));

        // Entries that name cars only by letter pass a diagram drawable rather than
        // R.drawable.noimage, since the text alone does not show where Car A or Car B is.
        questions.add(new Question(
                "4. Which car Has the Right of Way?",
                new String[]{"Car A", "Car B", "None"},
                0,
                R.drawable.roundabout3,
                "The car that is already in the roundabout has the right of way."
        ));

        questions.add(new Question(
                "5. Which vehicle is used by class 2 driving students?",
                new String[]{"UD Truck", "5000kg 7m Truck", "Hino Truck"},
                1,
                R.drawable.noimage,
                "5000kg 7m Truck."
        ));

        questions.add(new Question(
                "6. When an oncoming vehicle’s lights are on full beam what do you do?",
                new String[]{"Slow down and Cast my eyes slightly to the left", "Pull down the sun visor", "Switch off the spot lights"},
                0,
                R.drawable.noimage,
                "Hint: Avoid being blinded by high beams by focusing away from direct light."
        ));

        questions.add(new Question(
                "7. Which car has the right of way?",
                new String[]{"Car A", "Car B", "Car C"},
                2,
                R.drawable.junctioncabc,
                "At an uncontrolled intersection, always give right of way to the vehicle approaching from your right"
        ));

        questions.add(new Question(
                "8. What is the use of a park brake?",
                new String[]{"To slow down when pulling off the road", "To keep the vehicle stationary", "It is used only in emergencies"},
                1,
                R.drawable.noimage,
                "Hint: A park brake is essential for preventing unintended vehicle movement."
        ));

        questions.add(new Question(
                "9. When involved in a serious road accident…",
                new String[]{"Report to Police by 5pm", "Report to police immediately or within 24 hours", "Report to hospital within 24 hours"},
                1,
                R.drawable.noimage,
                "Hint: Zimbabwean law requires reporting accidents promptly to authorities."
        ));

        questions.add(new Question(
                "10. To what traffic do you give the right of way in rural areas?",
                new String[]{"Traffic which already entered the intersection", "Traffic on the main road", "Traffic approaching from your right"},
                1,
                R.drawable.noimage,
                "Hint: In rural areas, traffic on the main road typically has priority."
        ));

        questions.add(new Question(
                "11. What class of sign is this?",
                new String[]{"Danger warning", "Carriageway marking", "Regulatory"},
                2,
                R.drawable.giveway4,
                "GiveWay Sign is regulatory."
        ));

        questions.add(new Question(
                "12. Which car goes last?",
                new String[]{"Car A", "Car B", "None"},
                0,
                R.drawable.junctioncabc2,
                "At an uncontrolled intersection, always give right of way to the vehicle approaching from your right."
        ));

        questions.add(new Question(
                "13. Before you drive a motor vehicle, you must have...",
                new String[]{"Certificate or Repair Card", "Driver's license or Learner's license", "Insurance Cover"},
                1,
                R.drawable.noimage,
                "Hint: Driving without a valid license is a violation of the law."
        ));

        questions.add(new Question(
                "14. When under the influence of alcohol, I must…",
                new String[]{"Follow behind a friend", "Keep well left when driving", "Stay Off the road"},
                2,
                R.drawable.noimage,
                "Hint: Driving under the influence is strictly prohibited for road safety."
        ));

        questions.add(new Question(
                "15. Which car must stop?",
                new String[]{"Car A", "Car B", "None"},
                1,
                R.drawable.givewaysignonly,
                "Hint: At a give-way sign, vehicles must yield to other traffic."
        ));

        questions.add(new Question(
                "16. Which car must give the right of way?",
                new String[]{"Car A", "Car B", "None"},
                0,
                R.drawable.junctioncabc3,
                "At an uncontrolled intersection, always give right of way to the vehicle approaching from your right"
        ));

        questions.add(new Question(
                "17. A Rectangle is an insignia for…",
                new String[]{"Informative Signs", "Danger Warning Signs", "Regulatory Signs"},
                0,
                R.drawable.noimage,
                "Hint: Informative signs' insignia is a rectangle."
        ));

        questions.add(new Question(
                "18. When the vehicle ahead of you has its hazard lights on, what do you do?",
                new String[]{"Hoot for them to move fast", "Slow down and exercise caution", "Signal the other driver for your intention"},
                1,
                R.drawable.noimage,
                "Hint: Hazard lights indicate a warning; always proceed with caution."
        ));

        questions.add(new Question(
                "19. At what distance do you put a reflective triangle?",
                new String[]{"10M", "30-50M", "15-23M"},
                1,
                R.drawable.noimage,
                "Hint: 30 - 50m"
        ));

        questions.add(new Question(
                "20. How many reflective triangles does a lorry carrying 3 trailers have?",
                new String[]{"4", "8", "10"},
                1,
                R.drawable.noimage,
                "Hint: Every trailer has two plus the truck has two."
        ));


        questions.add(new Question(
                "21. A broken white line in conjunction with continuous arrows has…",
                new String[]{"Regulatory Effect and Driver must Obey", "Danger Warning Signs", "Informative message"},
                0,
                R.drawable.noimage,
                "Hint: Regulatory effect to be followed."
        ));

        questions.add(new Question(
                "22. When travelling at 120km/hr, the reaction distance is…",
                new String[]{"113.3M", "16.7M", "8.3M"},
                1,
                R.drawable.noimage,
                "Hint: Reaction distance increases with speed; always maintain safe speeds."
        ));

        questions.add(new Question(
                "23. What does this sign mean?",
                new String[]{"Cyclists are forbidden from using the road", "A race track is available for cyclists", "No Cars allowed"},
                0,
                R.drawable.bicyclesign,
                "Hint: Specific signs inform or restrict road use for certain vehicles."
        ));

        questions.add(new Question(
                "24. At a give way sign, I shall…",
                new String[]{"Stop and give way to oncoming traffic", "Give way to traffic approaching from both sides and proceed if the road is clear", "Give way to traffic approaching from the right"},
                1,
                R.drawable.noimage,
                "Hint: Give-way signs require yielding to other vehicles or pedestrians."
        ));

        questions.add(new Question(
                "25. Before reversing a vehicle from a parking place I must…",
                new String[]{"Adjust the rear view mirror", "Ensure that the hand-brake is firmly on", "Check underneath the car"},
                2,
                R.drawable.noimage,
                "Hint: Always ensure the path behind is clear before reversing."
        ));


        // Fill userAnswers with -1 (unanswered)
        for (int i = 0; i < questions.size(); i++) userAnswers.add(-1);

        // Show first question
        showQuestion();

        // Start quiz timer
        quizTimer = new TestCountdownTimer(this, timeLimitMillis, DEFAULT_VALUE).start();

        // Initialize the ads SDK and load the ad
        MobileAds.a(this, new AdsInitListener(10));
        // adRequested makes this call a one-time request per instance, even if loadAd is reached
        // again later.
        loadAd(); // Load the rewarded ad
        // Navigation button click listeners
        buttonFirst.setOnClickListener(new Test3NavListener(this, DEFAULT_VALUE));
        // Each button gets its own Test3NavListener differing only in the trailing int: 0
        // (DEFAULT_VALUE) for buttonFirst, 1 here and 2 for buttonThird.
        buttonSecond.setOnClickListener(new Test3NavListener(this, 1));
        buttonThird.setOnClickListener(new Test3NavListener(this, 2));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling stops the countdown while the screen is not in the foreground; the null check
        // covers a pause before any timer has been assigned.
        if (quizTimer != null) quizTimer.cancel();  // pause timer
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Android calls onResume right after onCreate as well, so at first launch this cancels the
        // timer onCreate just started and replaces it with one built from timeLimitMillis; with
        // the field at 0 or less nothing restarts.
        if(timeLimitMillis > 0) {
            // Stop the running timer before starting a new one
            if (quizTimer != null) quizTimer.cancel();
            quizTimer = new TestCountdownTimer(this, timeLimitMillis, DEFAULT_VALUE).start();
        }
    }

    public final void showQuestion() {
        // Throws IndexOutOfBoundsException when currentIndex is outside the list, so callers must
        // keep it in range before calling.
        Question q = questions.get(currentIndex);
        questionText.setText(q.text);
        // Set question image
        int imageResId = q.imageResId;
        // Visibility is set on every call so an image hidden at some earlier point shows again for
        // the next question.
        questionImage.setVisibility(View.VISIBLE); // Make sure it's shown
        questionImage.setImageResource(imageResId);

        // Clearing drops the previous question's cards; without it each call would append another
        // full set below the old ones.
        optionsContainer.removeAllViews();



        // One card per option string, in array order, so a question with three options gets three
        // cards.
        for (int i = 0; i < q.options.length; i++) {
            // The card's position in q.options, handed to its OptionClickListener so a tap can be
            // tied to that option.
            final int index = i;

            CardView card = new CardView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins, setPadding, setRadius and setCardElevation take pixel values, so these
            // sizes change in look with screen density, while setTextSize(18f) is in sp.
            params.setMargins(0, 16, 0, 16);
            card.setLayoutParams(params);
            card.setRadius(12f);
            card.setCardElevation(6f);
            card.setCardBackgroundColor(getResources().getColor(R.color.my_card_bg));

            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView optionText = new TextView(this);
            optionText.setText(q.options[i]);
            optionText.setPadding(16, 8, 16, 8);
            optionText.setTextSize(18f);
            optionText.setTextColor(getResources().getColor(android.R.color.black));
            optionText.setGravity(4);

            // Wrap before overlapping
            optionText.setMaxLines(3); // adjust as needed
            // With a three-line cap and no ellipsis, any text past the third line is cut off
            // without trailing dots.
            optionText.setEllipsize(null); // disable ellipsis
            // Width 0 with weight 1 gives the text all width the tick does not use, so the tick
            // keeps its natural size at the row's right end.
            optionText.setLayoutParams(new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));// last weight takes remaining space

            ImageView tick = new ImageView(this);
            tick.setImageResource(R.drawable.greencheckicon);
            // GONE keeps the tick from taking any room in the row until something sets it visible.
            tick.setVisibility(View.GONE);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tick.setLayoutParams(iconParams);

            layout.addView(optionText);
            layout.addView(tick);
            card.addView(layout);

            // Click listener
            layout.setOnClickListener(new OptionClickListener(
                    this, index, card, tick, DEFAULT_VALUE));

            // Cards are added in loop order, so their on-screen order matches the option indices
            // passed to their listeners.
            optionsContainer.addView(card);
        }
    }

    public final void loadAd() {
        // The flag is set before the request goes out, so a second call made while the first is
        // still loading also returns here.
        if (adRequested) return;
        adRequested = true;

        j_2 adRequest = new j_2();
        // fd.a receives the activity, an ad unit id string, an e_2 wrapping the j_2 built above,
        // and a TestAdLoadCallback constructed with this activity and 4.
        fd.a(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                new e_2(adRequest),
                new TestAdLoadCallback(this, 4)
        );
    }

    public final void finishQuiz() {
        // Cancelling first keeps the countdown from firing after the results screen opens;
        // quizTimer is assigned in onCreate, so it is not null here.
        quizTimer.cancel();
        Intent intent = new Intent(this, ResultsActivity.class);
        intent.putExtra("score", score);
        // questions.size() is 25 for the list built in onCreate.
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // The cast selects the Serializable overload of putExtra for the Question[] array;
        // toArray(new Question[0]) lets the list allocate an array of the right size.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // finish() removes this quiz from the back stack, so Back from ResultsActivity does not
        // lead into the finished quiz.
        finish();
    }
}
