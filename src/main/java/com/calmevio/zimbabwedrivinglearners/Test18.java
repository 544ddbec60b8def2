/*
 * Builds a fixed list of 25 driving-theory questions in onCreate and shows one at a time,
 * rebuilding the option cards in showQuestion. Each card is wired to a SelectionClickListener, and
 * the two buttons are wired to Test18NavListener objects. Those objects and the QuizCountdown
 * receive this activity and share its public fields, such as currentIndex, score and userAnswers.
 * The list must be built before the first showQuestion call, which reads the entry at
 * currentIndex. The countdown starts once in onCreate and is stopped only by showResults or
 * onDestroy; showResults sends the score, answers and questions to ResultsActivity and finishes
 * this screen.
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

import app.quiz.Test18NavListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;
import app.quiz.SelectionClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Test18 extends h {
    public TextView questionText;
    public ImageView questionImage;
    public LinearLayout optionsContainer;
    public Button firstOptionButton, secondOptionButton;
    /**
     * currentIndex selects the entry that showQuestion renders and must stay within 0 to 24 for
     * this list; score is sent as-is by showResults. This class only initialises both fields and
     * never changes them.
     */
    public int currentIndex = 0, score = 0;
    /**
     * Created once in onCreate. This class has no onPause or onResume, and a CountDownTimer is not
     * tied to the activity lifecycle, so it keeps ticking while the screen is in the background.
     */
    public CountDownTimer countDownTimer;

    public ArrayList<Question> questions;
    /**
     * Nothing in this class adds to userAnswers, so it reaches ResultsActivity holding only what
     * objects given this activity add, and it is empty if they add nothing.
     */
    public ArrayList<Integer> userAnswers;

    public static final int DEFAULT_VALUE = 0;
    public TextView timerLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before the lookups below, which search the inflated
        // activity_test18 layout.
        setContentView(R.layout.activity_test18);

        getWindow().setStatusBarColor(getResources().getColor(R.color.multigreen));


        // The layout must supply every id looked up here, including just two nav buttons; a
        // missing id leaves its field null, and the first use then throws.
        questionText = findViewById(R.id.questionText);
        timerLabel = findViewById(R.id.timerLabel);
        questionImage = findViewById(R.id.questionImage);
        optionsContainer = findViewById(R.id.optionsContainer);

        firstOptionButton = findViewById(R.id.firstOptionButton);
        secondOptionButton = findViewById(R.id.secondOptionButton);

        // Question list
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Question 1
        questions.add(new Question(
                "1. What are the colors of a private vehicle registration plate?",
                new String[]{"Red on White background","Black on Yellow background", "Black on White background"},
                1,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        // The integer after the options is 0, 1 or 2 in each entry, one of the three option
        // positions. The last argument holds the same text in all 25 entries, so it carries
        // nothing specific to any question.
        questions.add(new Question(
                "2. Which car goes first?",
                new String[]{"Car A","Car B", "Car C"},
                1,
                R.drawable.intersection_pre9,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "3. Hazard perception means ….",
                new String[]{"Following directions of police officers", "Obeying traffic signals","Reading a traffic situation in advance"},
                2,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "4. Whilst driving, when do you take a mobile phone call?",
                new String[]{"Once you have stopped in a legally permitted place", "Whilst travelling in rural areas which do not have much traffic","If you are confident that your ability will not be compromised by the distraction"},
                0,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "5. On approaching a narrow bridge, I am allowed to …",
                new String[]{"Overtake slow moving vehicles", "Slow down and proceed with caution","Flash my lights even for oncoming vehicles"},
                1,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "6. Which statement is not true?",
                new String[]{"All road tests in Zimbabwe are strictly with manual vehicles", "Dual footbrake pedals may be required for driving schools’ vehicles","Heavy vehicles must have a Netmass of 5000KG and above for road test purposes"},
                0,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "7. The purpose of the parking brake is to ….",
                new String[]{"Keep the vehicle stationary", "Keep the vehicle stationary on a gradient only","Slow the vehicle down"},
                0,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "8. In rural areas where traffic is not controlled, I should give precedence to ….",
                new String[]{"Traffic already in the intersection regardless of which side it is coming from", "Traffic approaching from the road on the left","Traffic approaching from the road on the right"},
                0,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        // Sign questions pass the sign's drawable instead of small_car, since showQuestion always
        // shows the entry's image above the options.
        questions.add(new Question(
                "9. A one way sign is …..",
                new String[]{"Danger Sign", "Warning Sign","Command Sign"},
                2,
                R.drawable.sign_one_way,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "10. All vehicles shall have …",
                new String[]{"Either red or white reflectors at the front", "White reflectors at the front","Red reflectors at the front"},
                1,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "11. Which statement is true?",
                new String[]{"All motorists must be courteous to the old, disabled, and children when using the roads", "Pedestrians enjoy right of way only at a pedestrian crossing","A person pushing a wheelbarrow is a motorist"},
                0,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        // The options Car A, B and C only make sense against the stop_light_on picture shown with
        // this entry.
        questions.add(new Question(
                "12. Which car stops?",
                new String[]{"Car A","Car B", "Car C"},
                0,
                R.drawable.stop_light_on,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "13. At a railway level crossing with open booms, a heavy vehicle driver should …",
                new String[]{"Quickly cross the railway", "Stop and look to the right","Stop, look both sides and cross when safe"},
                2,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "14. When in a straight ahead lane at an intersection, I am not allowed to ….",
                new String[]{"Turn at all", "Turn without checking blind spots","Turn without indicating"},
                0,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "15. When driving a motor vehicle at 6:00 am, the vehicle must have its headlights lit.",
                new String[]{"It depends on the daylight", "Yes","No"},
                1,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "16. In which of the following situations should you never overtake cyclists?",
                new String[]{"When approaching right hand bend", "Immediately before making a left turn","On approach to a roundabout"},
                1,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "17. A car sun visor provides shield against …",
                new String[]{"Sun glare", "Street Lights","Rain"},
                0,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "18. Fog lights are to be used …",
                new String[]{"At Night", "In dusty areas only","In heavy mist"},
                2,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "19. A speed restriction sign means ……",
                new String[]{"Do not exceed the stated speed", "Drive below the stated speed","Watch out for the police"},
                0,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "20. At this sign I must …",
                new String[]{"Stay off the road", "Reduce speed and exercise caution","Engage in a lower gear"},
                1,
                R.drawable.sign_stop_or_give_way,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "21. Double continuous lines on my side of the road means I…",
                new String[]{"May not straddle to the left", "May straddle only when overtaking slow moving vehicles","May not straddle if safe"},
                2,
                R.drawable.small_car,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "22. This sign warns us of ….",
                new String[]{"Stop or Give way sign ahead", "Rail level crossing ahead","Cross road ahead"},
                2,
                R.drawable.sign_cross_roads,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "23. This sign means?",
                new String[]{"Road closed", "No U-turning in this road","Neither A nor B is correct"},
                1,
                R.drawable.sign_no_u_turn,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "24. This sign means?",
                new String[]{"One way traffic ahead", "I may not overtake","I may overtake"},
                1,
                R.drawable.sign_no_overtaking,
                "Download the Pro Version for more"
        ));

        questions.add(new Question(
                "25. At a bridge you must travel at …",
                new String[]{"A Safe speed", "40km/hr-60km/hr","60km/hr"},
                0,
                R.drawable.sign_bridge,
                "Download the Pro Version for more"
        ));

        // Must come after the list build, because the first call reads questions.get(0).
        showQuestion();

        // 8-minute timer
        countDownTimer = new QuizCountdown(
                this,
                TimeUnit.MINUTES.toMillis(8L),
                25
        ).start();

        // Each button gets its own Test18NavListener, told apart only by the integer 0 or 1; what
        // each value does is decided in that class.
        firstOptionButton.setOnClickListener(
                new Test18NavListener(
                        this,
                        0
                )
        );

        secondOptionButton.setOnClickListener(
                new Test18NavListener(
                        this,
                        1
                )
        );

    }

    public void showQuestion() {
        // Throws IndexOutOfBoundsException if currentIndex leaves 0 to 24, so anything that moves
        // currentIndex has to keep it in range.
        Question q = questions.get(currentIndex);
        questionText.setText(q.text);

        int imageres = q.imageResId;
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(imageres);

        // Without this clear, every call would add three more cards below the cards of the
        // previous question.
        optionsContainer.removeAllViews();

        for (int i = 0; i < q.options.length; i++) {

            CardView card = new CardView(this);

            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // These margins, and the radius and elevation below, are raw pixels, so the same 16
            // looks tighter on denser screens.
            cardParams.setMargins(0, 16, 0, 16); // top & bottom spacing
            card.setLayoutParams(cardParams);

            card.setRadius(12); // rounded corners
            card.setCardElevation(6); // shadow effect
            card.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));

            // Inner layout
            LinearLayout optionLayout = new LinearLayout(this);
            optionLayout.setOrientation(LinearLayout.HORIZONTAL);
            optionLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // Answer text
            TextView optionText = new TextView(this);
            optionText.setText(q.options[i]);
            optionText.setPadding(16, 8, 16, 8);
            // The one-argument setTextSize is in sp, so 18 follows the user's font scale while the
            // padding stays in pixels.
            optionText.setTextSize(18);
            optionText.setTextColor(getResources().getColor(android.R.color.black));
            optionText.setGravity(4);

            // Force the TextView to wrap properly
            optionText.setMaxLines(3);
            // With a 3-line cap and no ellipsis, any text past the third line is simply cut off.
            optionText.setEllipsize(null); // remove ellipsis if it appears
            // The width is WRAP_CONTENT with no weight, so the text is measured at its own width
            // instead of sharing the row with the icon by weight.
            optionText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // Tick/cross image (hidden initially)
            ImageView optionIcon = new ImageView(this);
            optionIcon.setImageResource(R.drawable.black_checkbox);
            // GONE keeps the icon out of the layout entirely until something makes it visible.
            optionIcon.setVisibility(View.GONE);
            optionIcon.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            optionLayout.addView(optionText);
            optionLayout.addView(optionIcon);

            card.addView(optionLayout);

            final int index = i;
            // The listener holds this option's position and direct handles on its card and icon;
            // the 25 is passed through unchanged.
            optionLayout.setOnClickListener(
                    new SelectionClickListener(
                            this,
                            index,
                            card,
                            optionIcon,
                            25
                    )
            );


            // Cards are added in option order, so each card's position on screen equals the index
            // its listener holds.
            optionsContainer.addView(card);
        }
    }

    public void showResults() {
        // Cancelling stops further ticks before this screen finishes.
        countDownTimer.cancel();

        Intent intent = new Intent(Test18.this, ResultsActivity.class);

        // Sending data to the ResultsActivity
        intent.putExtra("score", score);
        // totalQuestions comes from the list size, 25 here.
        intent.putExtra("totalQuestions", questions.size());
        // userAnswers goes out as a Serializable ArrayList, and it may be empty because this class
        // adds nothing to it.
        intent.putExtra("userAnswers", userAnswers);
        // The cast selects the Serializable overload, and the Question[] copy can be written only
        // if Question is serializable.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // finish takes the quiz off the back stack, so Back from ResultsActivity skips it.
        finish();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first. If showResults has already cancelled the timer, the cancel
        // below changes nothing, because cancelling an already cancelled CountDownTimer has no
        // further effect.
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        countDownTimer.cancel();
    }
}
