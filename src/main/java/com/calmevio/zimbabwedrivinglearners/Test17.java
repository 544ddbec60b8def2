/*
 * Builds a fixed list of driving-theory questions in onCreate, then shows one question at a time
 * as tappable option cards. Each card's taps go to a SelectionClickListener, and the three buttons
 * go to Test17NavListener objects. Those helpers, the QuizCountdown and the ad callback all
 * receive this activity, and the public fields (currentIndex, score, userAnswers, questions) are
 * the state they share with it. The list must exist before showQuestion runs, because rendering
 * reads the entry at currentIndex. The timer is stopped in onPause and rebuilt in onResume, and
 * showResults cancels it before it sends the score, answers and questions to ResultsActivity and
 * closes this screen.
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

import c1.e_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.fd;

import f.h;

import app.quiz.Test17NavListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;
import app.quiz.SelectionClickListener;
import app.quiz.TestAdLoadCallback;
import app.quiz.AdsInitListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import y0.j_2;

/**
 * Quiz screen for 25 three-option questions. It runs an 8-minute countdown, requests one
 * rewarded ad, and hands the outcome to ResultsActivity.
 */
public class Test17 extends h {
    public TextView questionText;
    public ImageView questionImage;
    public LinearLayout optionsContainer;
    public Button firstOptionButton, secondOptionButton, thirdOptionButton;
    /**
     * currentIndex picks the entry that showQuestion renders, so it must stay within 0 to
     * questions.size() - 1 (0 to 24 here) or questions.get throws. This class only initialises
     * these two fields and never changes them; score goes out unchanged as the "score" extra.
     */
    public int currentIndex = 0, score = 0;

    public CountDownTimer countDownTimer;
    /**
     * TimeUnit turns 8 minutes into 480,000 ms, the length given to every QuizCountdown built in
     * onCreate and onResume.
     */
    public long timeLimitMillis = TimeUnit.MINUTES.toMillis(8L); // 8 minutes

    public ArrayList<Question> questions;
    /**
     * Holds one Integer per question, lined up by index with questions; onCreate seeds every slot
     * with -1 before any option can be tapped.
     */
    public ArrayList<Integer> userAnswers;

    /**
     * This class never assigns rewardedAd, so it stays null unless some object that holds this
     * activity sets it.
     */
    public fd rewardedAd;
    /**
     * Once set, this flag keeps loadAd from sending a second request. Nothing in this
     * class clears it.
     */
    public boolean adRequested = false;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Looked up in onCreate but never written by this class.
     */
    public TextView timerLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, since those lookups search the
        // layout it inflates.
        setContentView(R.layout.activity_test17);

        getWindow().setStatusBarColor(getResources().getColor(R.color.quizblue));


        // Each lookup needs its id in activity_test17; a missing id leaves the field null, and the
        // first use then fails, for example questionText.setText in showQuestion.
        questionText = findViewById(R.id.questionText);
        timerLabel = findViewById(R.id.timerLabel);
        questionImage = findViewById(R.id.questionImage);
        optionsContainer = findViewById(R.id.optionsContainer);
        firstOptionButton = findViewById(R.id.firstOptionButton);
        secondOptionButton = findViewById(R.id.secondOptionButton);
        thirdOptionButton = findViewById(R.id.thirdOptionButton);

        // Question list
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Add questions
        questions.add(new Question(
                "1. At the age of 17, a person can drive motor vehicle classes of:",
                new String[]{"Agricultural Tractors", "Heavy Vehicles","Light Motor Vehicles"},
                2,
                R.drawable.small_car,
                "From 16 years, a person can drive light motor vehicles."
        ));

        // In every entry the integer after the options is 0, 1 or 2, one of the three option
        // positions, and the drawable is the picture showQuestion shows above the options.
        questions.add(new Question(
                "2. At night, in well lit areas, drivers should drive with …",
                new String[]{"Headlamps on high beam","Headlamps on low beam", "Spot lights on"},
                1,
                R.drawable.small_car,
                "Headlamps on low beam."
        ));

        questions.add(new Question(
                "3. When towing caravan trailers safest mirrors to use are?",
                new String[]{"Extended arm side mirrors", "Interior wide angle mirrors","Ordinary mirrors"},
                0,
                R.drawable.small_car,
                "Extended arm side mirrors."
        ));

        questions.add(new Question(
                "4. When going down a long descent, keeping clutch down too long can cause …",
                new String[]{"Brake overheating", "Car can lose control","More fuel consumption"},
                0,
                R.drawable.small_car,
                "Brake overheating."
        ));

        questions.add(new Question(
                "5. When overtaking a bike ride in a windy weather, give more room because …",
                new String[]{"He can be blown off course", "He may accelerate","He may not see you"},
                0,
                R.drawable.small_car,
                "Can be blown off course."
        ));

        questions.add(new Question(
                "6. To facilitate easy movement going uphill, you have to….",
                new String[]{"Accelerate", "Select highest gear","Select lower gear"},
                2,
                R.drawable.small_car,
                "Select lower gear."
        ));

        questions.add(new Question(
                "7. When meeting a breakdown vehicle flashing its beacon light every driver must …..",
                new String[]{"Keep to the extreme left and pass as fast as possible","Pull off the road completely", "Slow down and proceed with caution"},
                2,
                R.drawable.small_car,
                "Slow down and proceed with caution."
        ));

        questions.add(new Question(
                "8. Labeling on abnormal load vehicle reads:",
                new String[]{"Abnormal vehicle", "Abnormal load","Abnormal size vehicle"},
                0,
                R.drawable.small_car,
                "Abnormal vehicle."
        ));

        questions.add(new Question(
                "9. Abnormal load vehicles …",
                new String[]{"May not have escort", "Must have escort","Must have red flash beacon light"},
                1,
                R.drawable.small_car,
                "Must have escort"
        ));

        questions.add(new Question(
                "10. You are going to reverse but you are not sure the area is clear, you should ….",
                new String[]{"Assume it is clear and reverse anyway", "Check only the rear-view mirrors","Get out of the car and check"},
                2,
                R.drawable.small_car,
                "Get out of the car and check."
        ));

        questions.add(new Question(
                "11. What should be remembered when approaching a pedestrian crossing?",
                new String[]{"Increase speed", "Maintain constant speed","Pay special attention to pedestrians"},
                2,
                R.drawable.small_car,
                "Pay special attention to pedestrians."
        ));

        // Entries that ask about "this sign" or a drawn intersection pass a specific drawable
        // instead of small_car, because their options only make sense against that picture.
        questions.add(new Question(
                "12. This sign indicates…",
                new String[]{"Pedal cyclists and pedestrians should yield right of way", "Portion of road is set aside for pedestrians and pedal cyclists","Portion of road set aside for motor cyclists and pedestrians"},
                1,
                R.drawable.sign_pedal_cycle_and_pedestrian_cycle_track,
                "Portion of road is set aside for pedestrians and pedal cyclists."
        ));

        questions.add(new Question(
                "13. Engine breaking effect is felt when you ….",
                new String[]{"Select low gear", "Select neutral","You apply your handbrake"},
                0,
                R.drawable.small_car,
                "Select low gear."
        ));

        questions.add(new Question(
                "14. When stopping a motor vehicle on a road except in traffic, where will you stop?",
                new String[]{"On the extreme left of the road or in an authorized parking place", "On the extreme right of the road","Stop in the middle if it is safe to do"},
                0,
                R.drawable.small_car,
                "On the extreme left of the road or in an authorized parking place."
        ));

        questions.add(new Question(
                "15. …. to move forward from behind a parked vehicle?",
                new String[]{"Apply signal", "Just check your blind spot","Use all the mirrors, exercise caution and drive off"},
                1,
                R.drawable.small_car,
                "check your blind spot."
        ));

        questions.add(new Question(
                "16. You came across stray animals on the road, you ….",
                new String[]{"Flash your headlights when passing", "Sound horn to alert them","Drive past slowly and give them plenty of room"},
                2,
                R.drawable.small_car,
                "Drive past slowly and give them plenty of room."
        ));

        questions.add(new Question(
                "17. When approaching a traffic light that has been green for long …",
                new String[]{"Accelerate quickly", "Be prepared to stop","Maintain your speed"},
                2,
                R.drawable.small_car,
                "Maintain your speed."
        ));

        questions.add(new Question(
                "18. This sign warns of ….." ,
                new String[]{"Many vehicles following behind", "A pile up accident","Possibility of congestion on road ahead"},
                2,
                R.drawable.sign_heavy_traffic,
                "Possibility of congestion on road ahead."
        ));

        questions.add(new Question(
                "19. When travelling at high speed on the main road, I signal ….",
                new String[]{"at least 50m before I turn", "at least 100m before I turn","at least 7.5m before I turn"},
                1,
                R.drawable.small_car,
                "at least 100m before I turn."
        ));

        // The options Car A, B and C name vehicles drawn in the road_moves_last picture, not
        // anything in the question text.
        questions.add(new Question(
                "20. Which car moves last at this intersection?",
                new String[]{"Car A", "Car B","Car C"},
                0,
                R.drawable.road_moves_last,
                "Car A."
        ));

        questions.add(new Question(
                "21. In case of a rear wheel tyre burst, I …",
                new String[]{"Apply footbrakes immediately", "Avoid breaking completely and control the steering wheel","Do whatever comes to mind"},
                1,
                R.drawable.small_car,
                "Avoid breaking completely and control the steering wheel."
        ));

        questions.add(new Question(
                "22. Animal drawn vehicles must always have …",
                new String[]{"Proper working headlights", "Working tail lights","Reins and a leader"},
                2,
                R.drawable.small_car,
                "Reins and a leader."
        ));

        questions.add(new Question(
                "23. On which side must you overtake animals which are being led?",
                new String[]{"The Right Side", "The Left Side","Whichever side is safe"},
                2,
                R.drawable.small_car,
                "Whichever side is safe."
        ));

        questions.add(new Question(
                "24. What are the directions given by a fixed or flashing amber robot at an intersection?",
                new String[]{"Give precedence to all cross traffic", "Give precedence to all vehicles coming from the right","Give precedence to all vehicles coming from the left"},
                1,
                R.drawable.small_car,
                "Give precedence to all vehicles coming from the right."
        ));

        questions.add(new Question(
                "25. Converging lanes means …..",
                new String[]{"One lane becoming two", "Two lanes beaming one","A road off a roundabout"},
                1,
                R.drawable.small_car,
                "Two lanes beaming one."
        ));


        // One -1 is appended per question, which gives 25 slots for indices 0 to 24, so the list
        // lines up with questions from the start.
        for (int i = 0; i < questions.size(); i++) userAnswers.add(-1);

        // Must follow the list build, because the first call reads questions.get(0) and would
        // throw on an empty list.
        showQuestion();

                // 8-minute timer
        countDownTimer = new QuizCountdown(
                this,
                timeLimitMillis,
                24
        ).start();

        // The ad SDK is set up here, before loadAd issues its request.
        MobileAds.a(
                this,
                new AdsInitListener(
                        8
                )
        );

        // Runs after the SDK setup call above and before any listener exists; adRequested makes
        // any later call return at once.
        loadAd();
        // Each button gets its own listener instance, told apart only by the integer 0, 1 or 2;
        // what each value does is decided inside Test17NavListener.
        firstOptionButton.setOnClickListener(
                new Test17NavListener(
                        this,
                        0
                )
        );

        secondOptionButton.setOnClickListener(
                new Test17NavListener(
                        this,
                        1
                )
        );

        thirdOptionButton.setOnClickListener(
                new Test17NavListener(
                        this,
                        2
                )
        );

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops further ticks while the screen is paused; the null check covers a timer
        // that was never created.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume always follows onCreate, the timer started there is cancelled and
        // replaced here on first launch too. The new timer runs for whatever timeLimitMillis
        // holds, so unless something outside this class lowers it, each resume starts again from
        // 480,000 ms.
        if (timeLimitMillis > 0) {
            if (countDownTimer != null) countDownTimer.cancel();  // Replace any running timer
            countDownTimer = new QuizCountdown(
                    this,
                    timeLimitMillis,
                    24
            ).start();
        }
    }

    public void showQuestion() {
        // questions.get throws IndexOutOfBoundsException when currentIndex is outside 0 to 24, so
        // anything that moves currentIndex must keep it in range.
        Question q = questions.get(currentIndex);
        questionText.setText(q.text);

        int imageres = q.imageResId;
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(imageres);

        // Each call adds q.options.length new cards, so clearing first keeps the cards of the
        // previous question from piling up under the new ones.
        optionsContainer.removeAllViews();

        for (int i = 0; i < q.options.length; i++) {

            CardView card = new CardView(this);

            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // These margins, and the radius and elevation below, are raw pixels, not dp, so 16 px
            // of spacing looks tighter on denser screens.
            cardParams.setMargins(0, 16, 0, 16); // top & bottom spacing
            card.setLayoutParams(cardParams);

            card.setRadius(12); // rounded corners
            card.setCardElevation(6); // shadow effect
            card.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));

            // Inner layout
            LinearLayout optionLayout = new LinearLayout(this);
            optionLayout.setOrientation(LinearLayout.HORIZONTAL);
            // A LinearLayout is a container for options to allow for flexible display
            optionLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // Answer text
            TextView optionText = new TextView(this);
            optionText.setText(q.options[i]);
            optionText.setPadding(16, 8, 16, 8);
            // The one-argument setTextSize is in sp, so 18 follows the user's font scale, while
            // the padding above stays in pixels.
            optionText.setTextSize(18);
            optionText.setTextColor(getResources().getColor(android.R.color.black));
            optionText.setGravity(4);

            // Force the TextView to wrap properly
            optionText.setMaxLines(3);
            // With at most 3 lines and no ellipsis, option text longer than that is cut off after
            // the third line with no trailing marker.
            optionText.setEllipsize(null); // remove ellipsis if it appears
            // Zero width with weight 1 gives the text all the horizontal space the icon leaves
            // free, so a long option wraps inside the card instead of pushing the icon off the
            // edge.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    0, // use 0 width
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1   // weight = 1
            );
            optionText.setLayoutParams(textParams);

            // Tick/cross image (hidden initially)
            ImageView optionIcon = new ImageView(this);
            optionIcon.setImageResource(R.drawable.black_checkbox);
            // GONE rather than INVISIBLE means the icon takes no room until something makes it
            // visible, so at first the text gets the full row.
            optionIcon.setVisibility(View.GONE);
            optionIcon.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            optionLayout.addView(optionText);
            optionLayout.addView(optionIcon);

            card.addView(optionLayout);

            // The listener gets this option's position plus its own card and icon, so a tap has
            // direct handles on just that card; the 24 is passed along unchanged.
            final int index = i;
            optionLayout.setOnClickListener(
                    new SelectionClickListener(
                            this,
                            index,
                            card,
                            optionIcon,
                            24
                    )
            );


            // Cards are added in option order, so the card at position i on screen matches
            // q.options[i] and the index its listener holds.
            optionsContainer.addView(card);
        }
    }

    public void loadAd() {
        // Request the rewarded ad only once
        if (adRequested) {
            return;
        }

        // The flag is set before the request starts, so a second call made while the first request
        // is still loading also returns at the check above.
        adRequested = true;
        j_2 builder = new j_2();
        // The call passes this activity, an e_2 wrapped around a fresh j_2, and a
        // TestAdLoadCallback that also holds this activity.
        fd.a(
                this,
                "ca-app-pub-0000000000000000/0000000000", // Ad unit ID
                new e_2(builder),
                new TestAdLoadCallback(
                        this,
                        2
                )
        );

    }

    public void showResults() {
        // Cancelling first stops further ticks from a screen that is about to finish.
        countDownTimer.cancel();

        Intent intent = new Intent(Test17.this, ResultsActivity.class);

        // Sending data to the ResultsActivity
        intent.putExtra("score", score);
        // totalQuestions is taken from the list, 25 here, rather than from a fixed number.
        intent.putExtra("totalQuestions", questions.size());
        // putExtra accepts the ArrayList because ArrayList is Serializable; each slot holds a
        // question's recorded answer or the -1 seed.
        intent.putExtra("userAnswers", userAnswers);
        // The cast picks the Serializable overload of putExtra for the Question[] copy, and
        // writing it works only if Question is itself serializable.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // finish takes this quiz off the back stack, so Back from ResultsActivity does not return
        // to a half-run quiz whose timer is cancelled.
        finish();
    }
}
