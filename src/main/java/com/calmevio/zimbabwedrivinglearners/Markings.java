/*
 * Runs a timed multiple-choice quiz of 26 road-marking questions on one screen. onCreate binds the
 * views, fills the questions list in display order, shows the entry at currentIndex, starts an
 * eight-minute QuizCountdown and hands both nav buttons to MarkingsNavListener. Each call to
 * showQuestion throws away the old option cards and builds new ones for the current entry, giving
 * each card its own SelectionClickListener. Those helpers get this activity as an argument and
 * every field here is public, so they can reach currentIndex, userAnswers, score and timer; this
 * class itself never changes currentIndex, userAnswers or score after onCreate. showResults stops
 * the timer, packs score, totals, answers and questions into an Intent for ResultsActivity and
 * closes this screen.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import f.h;

import app.quiz.Question;
import app.quiz.MarkingsNavListener;
import app.quiz.QuizCountdown;
import app.quiz.SelectionClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Markings extends h {
    /**
     * Zero-based position in questions of the entry showQuestion displays. Valid values run from 0
     * to questions.size() - 1, which is 0 to 25 with the entries added in onCreate; anything
     * outside makes questions.get throw IndexOutOfBoundsException.
     */
    public int currentIndex = 0;
    /**
     * Filled once in onCreate, and its order is the display order. showQuestion reads one entry by
     * currentIndex, and showResults sends its size and an array copy of it.
     */
    public ArrayList<Question> questions;
    /**
     * timerText is found in onCreate but never written in this class; the countdown is given this
     * activity, and the field is public, so it can reach it there.
     */
    public TextView questionText, timerText;
    /**
     * Emptied and refilled with one CardView per option on every showQuestion call.
     */
    public LinearLayout optionsContainer;
    public Button prevButton, nextButton;
    /**
     * Made visible and given the current entry's drawable on every showQuestion call. All entries
     * here pass R.drawable.markings, so the picture does not change between questions.
     */
    public ImageView questionImage;
    /**
     * Holds the started countdown, since start() returns the timer itself. It is cancelled in
     * showResults and again in onDestroy, so a quiz that reaches its results cancels it twice,
     * which CountDownTimer allows.
     */
    public CountDownTimer timer;

    /**
     * Starts empty and is sent whole as the userAnswers extra. This class adds nothing to it, so
     * its contents are whatever other code holding this activity has added by the time showResults
     * runs.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * Starts at 0 and is only read here, in showResults. Any points must be added by other code
     * before that call, or the results receive 0.
     */
    public int score = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Has to run first, so the base activity is set up before the layout and views are
        // touched.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they return null and
        // the later setText and setOnClickListener calls throw.
        setContentView(R.layout.activity_markings);
        // Tints the status bar with R.color.blue, the same call ProvisionalTests makes.
        getWindow().setStatusBarColor(getResources().getColor(R.color.blue));

        //initialising UI components
        questionText = findViewById(R.id.questionText);
        timerText = findViewById(R.id.timerText);
        questionImage = findViewById(R.id.questionImage);

        optionsContainer = findViewById(R.id.optionsContainer);
        prevButton = findViewById(R.id.prevButton);
        nextButton = findViewById(R.id.nextButton);

        //initialising question list
        questions = new ArrayList<>();
        // Both lists are built fresh on every onCreate, and savedInstanceState is only handed to
        // super. A recreated screen, after a rotation for example, therefore starts the quiz again
        // from the first question with no answers kept.
        userAnswers = new ArrayList<>();

        //adding answers and questions to be displayed
        questions.add(new Question(
                "1. Whilst overtaking traffic turning to the right, a motorist may…",
                new String[]{
                        "Straddle the continuous white line",
                        "Straddle the broken white line",
                        "Straddle the broken yellow line"
                },
                2,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        // Each entry passes the question text, three option strings, an int from 0 to 2 that
        // matches one option's position, the shared drawable and the same rule text. The number
        // printed in each text is separate from the list index: "2." sits at index 1.
        questions.add(new Question(
                "2. When overtaking an animal drawn wagon, which side of the road should you use?",
                new String[]{
                        "The Right Side",
                        "The Left Side",
                        "Whichever Side is safe to overtake on"
                },
                2,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "3. In a 3-traffic lane road, which lane should you travel when you intend to go straight ahead?",
                new String[]{
                        "The Centre Lane",
                        "The Left Lane",
                        "The Right Lane"
                },
                0,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "4. A broken white line on the road indicates that...",
                new String[]{
                        "I may Overtake",
                        "I may not Overtake",
                        "I may not Stop"
                },
                0,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "5. When there are three traffic lanes, which lane should you travel when you intend to go straight ahead?",
                new String[]{
                        "The Centre Lane",
                        "The Left Lane",
                        "The Right Lane"
                },
                0,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "6. What is a diverging Lane?",
                new String[]{
                        "When a lane enters a roundabout",
                        "When two lanes become one",
                        "When one lane becomes two"
                },
                2,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "7. A broken white line in conjunction with continuous arrows has…",
                new String[]{
                        "Regulatory Effect and Driver must Obey",
                        "Danger Warning Signs",
                        "Informative message"
                },
                0,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "8. How far from the corner are you allowed to park your car?",
                new String[]{
                        "5.7M",
                        "75M",
                        "7.5M"
                },
                2,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "9. Which lane of the road should we keep when driving at low speed?",
                new String[]{
                        "The Centre Lane",
                        "The Left Lane",
                        "The Right Lane"
                },
                1,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "10. Stop lines are ....",
                new String[]{
                        "Broken lines",
                        "Transverse lines",
                        "Edge Lines"
                },
                1,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "11. At a Zebra variety I shall...",
                new String[]{
                        "Keep well left",
                        "Give precedence to crossing pedestrians",
                        "Give precedence to school children only"
                },
                1,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "12. Longitudinal lines are there to ....",
                new String[]{
                        "Demarcate the lanes to be followed on the road",
                        "Indicate parking bays",
                        "Impose the end of a specially imposed Speed Limit"
                },
                0,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "13. Prohibition lines indicate that …",
                new String[]{
                        "You may overtake from the left",
                        "You may overtake from the right",
                        "You may not overtake"
                },
                2,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "14. You may cross or straddle the broken yellow line….",
                new String[]{
                        "When overtaking slow moving vehicles",
                        "When overtaking traffic turning to the right",
                        "When overtaking traffic turning to the left"
                },
                1,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "15. At a zebra variety what must you do?",
                new String[]{
                        "Proceed fast to avoid congestion",
                        "Give way to pedestrians crossing",
                        "Drive at 40km/hr"
                },
                1,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "16. Which is rule of the road?",
                new String[]{
                        "Give way to all crossing traffic",
                        "Keep to the right and give right of way to traffic approaching from your left",
                        "Keep to the left and give right of way to traffic approaching from the road on your right"
                },
                2,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "17. An unbroken white line on the road on your right indicates that …. ",
                new String[]{
                        "You may overtake",
                        "You may be overtaken",
                        "Overtaking is prohibited"
                },
                2,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        // The option array may span one or several lines; only the element order counts, because
        // showQuestion builds the cards in array order and the int argument points into that
        // order.
        questions.add(new Question(
                "18. When in a straight ahead lane at an intersection, I am not allowed to … ",
                new String[]{
                        "Turn at all",
                        "Turn without checking blind spots", "Turn without indicating"
                },
                0,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "19. At a pedestrian crossing every driver must …",
                new String[]{
                        "Hoot when it is his turn to go", "Wait patiently and proceed when appropriate", "Wave the pedestrians through"
                },
                1,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "20. A yellow line on the left hand side of the road indicates …",
                new String[]{
                        "It may be straddled to overtake cyclists",
                        "It may be straddled to overtake traffic which is turning right",
                        "It may not be straddled"
                },
                2,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "21. Direction arrows used in conjunction with prohibition lines on a road surface …",
                new String[]{
                        "Are for information purposes only",
                        "Have a regulatory effect",
                        "Relate to taxi drivers only"
                },
                1,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "22. The rider of a motor cycle has the right to ……",
                new String[]{
                        "Overtake from any side as he or she wishes",
                        "Use of a full lane",
                        "Weaving in and out where road space limits"
                },
                1,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "23. The driving rule in Zimbabwe’s Highway Code is…..",
                new String[]{
                        "Common sense",
                        "Drive on the left beyond yellow line if there is congestion",
                        "Drive on the left within your lane"
                },
                2,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "24. A yellow line on the left-hand side of the road …",
                new String[]{
                        "May be crossed to overtake slow moving traffic",
                        "May be crossed to overtake traffic which is turning to the right",
                        "May not be crossed under any circumstances"},
                1,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        questions.add(new Question(
                "25. When stopping a motor vehicle on a road except in traffic, where will you stop?",
                new String[]{
                        "On the extreme left of the road or in an authorized parking place",
                        "On the extreme right of the road",
                        "Stop in the middle if it is safe to do"},
                0,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        // The 26th and last entry, at index 25. questions.size() is therefore 26, the value
        // showResults sends as totalQuestions.
        questions.add(new Question(
                "26. Double continuous lines on my side of the road means I…",
                new String[]{
                        "May not straddle to the left",
                        "May straddle only when overtaking slow moving vehicles",
                        "May not straddle if safe"
                },
                2,
                R.drawable.markings,
                "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."
        ));

        // display the first question
        showQuestion();

        // Start timer (8 minutes = 480,000 milliseconds)
        timer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), 8).start();

        // Next & Previous Button Logic
        prevButton.setOnClickListener(new MarkingsNavListener(this, 0));
        // Both buttons use MarkingsNavListener. Only the int argument tells them apart: 0 on
        // prev and 1 on next.
        nextButton.setOnClickListener(new MarkingsNavListener(this, 1));
    }

    // Display Question & Options with Image
    public final void showQuestion() {
        // Reads the entry at currentIndex, so onCreate must already have filled questions and
        // bound the views. An index outside 0 to 25 throws here, before anything on screen
        // changes.
        Question current = questions.get(currentIndex);
        questionText.setText(current.text);

        // Set question image
        int imageResId = current.imageResId;
        // Forced visible on every call, whatever state an earlier step left the view in.
        questionImage.setVisibility(ImageView.VISIBLE);
        questionImage.setImageResource(imageResId);

        // Clears the previous question's cards. Without this, each navigation would append another
        // set of options below the old ones.
        optionsContainer.removeAllViews();

        // One card per option string, in array order, so the card at position i shows options[i]
        // and its listener gets i.
        for (int i = 0; i < current.options.length; i++) {
            // A copy of i made for each loop pass and handed to the listener, so each card keeps
            // its own option position, 0, 1 or 2 for these three-option entries.
            int index = i;

            // Create CardView for each option
            CardView optionCard = new CardView(this);
            // The height is 48 dp converted to pixels through the screen density. At density 2.0
            // that is (int)(48 * 2.0) = 96 px; the cast cuts off fractions, so at 1.33 the result
            // is 63.84, which becomes 63.
            ViewGroup.MarginLayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) (48 * getResources().getDisplayMetrics().density)); // ~48dp height
            // These margins are raw pixels, not scaled by density, as are the radius, elevation
            // and text padding below, so they look smaller on denser screens.
            params.setMargins(0, 16, 0, 16); // space between cards
            optionCard.setLayoutParams(params);
            optionCard.setRadius(12f); // rounded corners
            optionCard.setCardElevation(6f); // shadow effect
            optionCard.setCardBackgroundColor(getResources().getColor(R.color.white));

            // Inner LinearLayout (holds text + icon)
            LinearLayout innerLayout = new LinearLayout(this);
            innerLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The inner layout fills the card in both directions. Because the listener is set on
            // this layout rather than on the card, this makes the whole card area respond to taps.
            innerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Option text
            TextView optionText = new TextView(this);
            optionText.setText(current.options[i]);
            optionText.setPadding(16, 8, 16, 8);
            // The single-argument setTextSize reads 18 as scaled pixels, so the text follows the
            // user's font-size setting.
            optionText.setTextSize(18);
            optionText.setTextColor(getResources().getColor(android.R.color.black));
            optionText.setGravity(4);

            // Tick/cross icon
            ImageView icon = new ImageView(this);
            icon.setImageResource(R.drawable.ic_cross1); // default cross
            // GONE rather than INVISIBLE, so the icon takes up no width and the text gets the
            // whole row until the icon is shown.
            icon.setVisibility(ImageView.GONE); // only visible after clicking
            icon.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // Add views
            innerLayout.addView(optionText);
            // Added after the text, so the icon sits to the right of the option text in the
            // horizontal row.
            innerLayout.addView(icon);
            optionCard.addView(innerLayout);

            // Handle selection
            innerLayout.setOnClickListener(new SelectionClickListener(this, index, optionCard, icon, 8));

            // Add card to container
            optionsContainer.addView(optionCard);
        }
    }

    // Show Results Activity
    public final void showResults() {
        // Cancelled first, so no further tick or finish callback from the countdown runs once the
        // results screen is launched.
        timer.cancel();
        Intent intent = new Intent(this, ResultsActivity.class);
        // Extras are looked up by these string keys, so "score", "totalQuestions", "userAnswers"
        // and "questions" must be spelled the same wherever they are read.
        intent.putExtra("score", score);
        // 26 with the entries added in onCreate.
        intent.putExtra("totalQuestions", questions.size());
        // An ArrayList<Integer> goes through the Serializable overload of putExtra.
        intent.putExtra("userAnswers", userAnswers);
        // The list is copied into a Question array. It can only be marshalled if Question
        // implements Serializable; otherwise writing the intent fails at runtime.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        startActivity(intent);
        // finish() takes this quiz off the back stack, so Back from the results does not return to
        // it. It also leads to onDestroy, which cancels the timer a second time.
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
