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

import app.quiz.Test10NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Quiz screen for the tenth test, with 25 fixed questions, an eight-minute countdown and two
 * navigation buttons. Answer options are built as cards at runtime.
 */
public class Test10 extends h {
    public static final int INITIAL_VALUE = 0;

    public TextView questionText, headerText;
    public LinearLayout answersContainer;
    public Button nextButton, prevButton;
    public ImageView questionImage;
    /**
     * currentIndex picks the question shown. It must stay between 0 and questions.size() - 1
     * whenever showQuestion() runs.
     */
    public int currentIndex = 0, score = INITIAL_VALUE;   // setting the default score

    public ArrayList<Question> questions;      // the arrayList uses the Question structure to add more details to the template eg. images
    public ArrayList<Integer> userAnswers;
    /**
     * Set once in onCreate() and cancelled in finishQuiz().
     */
    public CountDownTimer quizTimer;

    /**
     * The onCreate() method of the Test10 class initializes the user interface for the tenth driving test, configuring the UI, linking interactive
     * elements to their corresponding button choices, and loading a specific list of predefined questions and images related to road signs and safety
     * procedures. It initializes a timer for the test duration and adds the list of 25 questions, 
     * where each question entry consists of question text, its possible given answers, the zero-indexed correct answer, as well as the resource
     * identifier for an associated image and a brief explanation.
     *
     * @param savedInstanceState The requested state container.
     */
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test10);

        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));
        // These lookups depend on setContentView() having run first, because before it they return
        // null.
        questionText = findViewById(R.id.questionText);
        headerText = findViewById(R.id.headerText);
        questionImage = findViewById(R.id.questionImage);
        answersContainer = findViewById(R.id.answersContainer);

        // referencing buttons from the layout
        nextButton = findViewById(R.id.buttonA);
        prevButton = findViewById(R.id.buttonB);

        // creating a list of questions and their respective attributes
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Question takes the text, the options, the zero-based correct option, an image resource
        // and an explanation. The correct index must be less than the number of options.
        questions.add(new Question("1. How many reflective triangles does a lorry carrying 1 trailer have?", new String[]{ "2", "4", "6" }, 1, R.drawable.no_picture, "4. Two on trailer and two on the lorry."));
        questions.add(new Question("2. A robot ahead sign is in which class of signs?", new String[]{ "Danger Warning Signs", "Informative Signs", "Regulatory Signs" }, 0, R.drawable.robot_ahead_sign, "Danger Warning Signs."));
        questions.add(new Question("3. Which car has the right of way?", new String[]{ "Car A", "Car B", "Both of them" }, 0, R.drawable.diagram_10, "Car A because it's already circulating."));

        questions.add(new Question("4. When you approach a traffic circle what do you do?", new String[]{ "Give way to traffic from your right", "Give way to traffic already circulating", "Give way to buses only" }, 1, R.drawable.no_picture, "Always give way to traffic already circulating."));
        questions.add(new Question("5. Which vehicle cannot have a fire extinguisher?", new String[]{ "Motorcycle", "Registered motor vehicle travelling on the road", "Vehicle parked at home" }, 0, R.drawable.no_picture, "Motorcycle."));
        questions.add(new Question("6. Which car has the right of way?", new String[]{ "Car A", "Car B", "Both of them" }, 1, R.drawable.diagram_21, "Car B because A has to stop for a car on its right."));

        questions.add(new Question("7. What is the use of the hand brake or parking break?", new String[]{ "To keep the vehicle stationary", "To hold the car still when it is halted or parked", "To reduce speed" }, 1, R.drawable.no_picture, "To hold the car still when it is halted or parked."));
        questions.add(new Question("8. On which side of the road must you overtake an animal drawn wagon?", new String[]{ "The Left Side", "Whichever side is safe to do so", "The Right Side" }, 1, R.drawable.no_picture, "Whichever side is safe to do so."));
        questions.add(new Question("9. When seeing this sign it means", new String[]{ "Warning of a Steep Descent ahead", "Warning of a Steep Ascent ahead", "Warning of a Dip in the road" }, 0, R.drawable.steep_descent_sign, "Warning of a Steep Descent ahead."));

        questions.add(new Question("10. When traveling at 75km/hr behind another vehicle that I do not intend to overtake I leave a gap of..." , new String[]{ "7 1/2 Cars", "5 Cars", "7 Cars" }, 1, R.drawable.no_picture, "Always leave a one vehicle length between for every 15km/hr speed."));
        questions.add(new Question("11. Which car goes first?", new String[]{ "Car A", "Car B", "Both of them" }, 1, R.drawable.diagram_23, "Car B because A must never turn right in front of oncoming."));
        questions.add(new Question("12. Seeing this sign means", new String[]{ "I may Overtake", "I may not Overtake", "Warning of a narrow grid ahead" }, 1, R.drawable.overtaking_sign, "I may not Overtake."));

        questions.add(new Question("13. For every 30km/hr at which you are traveling, leave a gap of ... .", new String[]{ "1 Car", "2 Cars", "3 Cars" }, 1, R.drawable.no_picture, "2 Cars. Always leave a gap of one car length for every 15km/hr speed."));
        questions.add(new Question("14. When parked at a Lay-by, you ...", new String[]{ "Put on the headlights", "Put on the breaks", "Put off the Headlights and put on the park lights" }, 2, R.drawable.no_picture, "Put off the Headlights to prevent glare and blinding other drivers."));
        questions.add(new Question("15. When traveling at 120km/hr the total stopping distance is...", new String[]{ "16M", "130M", "113.3M" }, 1, R.drawable.no_picture, "Refer to the Important Notes."));

        questions.add(new Question("16. What does this sign mean?", new String[]{ "10KM to the next town", "Train trucks in the next 10KM", "Tollgate ahead" }, 2, R.drawable.distance_10km_sign, "Tollgate ahead."));
        questions.add(new Question("17. Which car moves last?", new String[]{ "Car A", "Car B", "Both of them" }, 0, R.drawable.diagram_02, "Car A."));
        questions.add(new Question("18. Which car is breaking the law, assuming both vehicles are moving?", new String[]{ "Car A", "Car B", "None of them" }, 1, R.drawable.diagram_26, "Car B because it has a stop Sign."));

        questions.add(new Question("19. When traveling at 40km/hr, the reaction distance is...", new String[]{ "5.6M", "8.3M", "12.4M" }, 0, R.drawable.no_picture, "5.6M."));
        questions.add(new Question("20. Longitudinal lines are there to ....", new String[]{ "Demarcate the lanes to be followed on the road", "Indicate parking bays", "Impose the end of a specially imposed Speed Limit" }, 0, R.drawable.no_picture, "Demarcate the lanes to be followed on the road."));
        questions.add(new Question("21. Which car moves last?", new String[]{ "Car A", "Car B", "Car C" }, 1, R.drawable.diagram_08, "Car B."));

        questions.add(new Question("22. What does this sign mean?", new String[]{ "I may Overtake with Caution", "No parallel parking", "Do not Overtake" }, 2, R.drawable.overtake_caution_sign, "Do not Overtake."));
        questions.add(new Question("23. When an oncoming vehicle’s lights are on full beam what do you do?", new String[]{ "Slow down and Cast my eyes slightly to the left", "Pull down the sun visor", "Switch off the spot lights" }, 0, R.drawable.no_picture, "Slow down and Cast my eyes slightly to the left."));
        questions.add(new Question("24. Before you drive a motor vehicle, you must have...", new String[]{ "Certificate or Repair Card", "Driver's license or Learner's license", "Insurance Cover" }, 1, R.drawable.no_picture, "Driver's license or Learner's license."));
        questions.add(new Question("25. Which car goes first?", new String[]{ "Ambulance", "Police Car", "Motorcade" }, 2, R.drawable.no_picture, "Motorcade goes first."));

        // showQuestion() reads questions.get(0), so it must come after the adds. On an empty list
        // it would throw.
        showQuestion();

        // The duration is a fixed 480,000 ms worked out here, not read from a field.
        quizTimer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), 17).start();

        // Only two buttons exist here, wired to Test10NavListener with 0 and 1.
        nextButton.setOnClickListener(new Test10NavListener(this, 0));
        prevButton.setOnClickListener(new Test10NavListener(this, 1));
    }

    /**
     * The showQuestion() method in the Test10 class retrieves the current question from the questions list based on the current index, 
     * updates the UI with the question's text and its associated image, and dynamically generates a list of interactive answer options. 
     * It first clears any previous views from the answersContainer and then, for each possible answer, 
     * constructs a CardView containing a TextView for the answer text and an ImageView (indicator); 
     * it programmatically applies layout parameters, aesthetic styling, and padding to these views and attaches a {@link SelectionClickListener} to handle user selections.
     */

    public final void showQuestion() {
        // questions.get throws IndexOutOfBoundsException if currentIndex is out of range.
        Question q = questions.get(currentIndex);
        questionText.setText(q.text);

        int questionImageRes = q.imageResId;
        // Visibility is set again on every question, so the image shows whatever its earlier state
        // was.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(questionImageRes);

        // clean out old answers
        answersContainer.removeAllViews();

        // creating CardView options
        for (int i = 0; i < q.options.length; i++) {
            // One card is made per option, so the card count follows q.options.length.
            CardView optionCard = new CardView(this, null);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins, radius and elevation are raw pixels and change with screen density.
            // setTextSize below is in sp.
            cardParams.setMargins(0, 16, 0, 16);
            optionCard.setLayoutParams(cardParams);
            optionCard.setRadius(12);
            optionCard.setCardElevation(6);
            optionCard.setCardBackgroundColor(getResources().getColor(R.color.option_unselected));

            LinearLayout optionLayout = new LinearLayout(this);
            optionLayout.setOrientation(LinearLayout.HORIZONTAL);
            optionLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView optionText = new TextView(this);
            optionText.setText(q.options[i]);
            optionText.setPadding(16, 8, 16, 8);
            optionText.setTextSize(18);
            optionText.setTextColor(getResources().getColor(android.R.color.black));
            optionText.setGravity(0x00000004);
            optionText.setMaxLines(3); // allow text to wrap to multiple lines if needed
            optionText.setEllipsize(null); // disable ellipsizing of text if it is too long (dots at the end if text is too long)
            // With no weight, the text takes its content width and the indicator sits right after
            // it.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            optionText.setLayoutParams(textParams);

            ImageView optionIndicator = new ImageView(this);
            optionIndicator.setImageResource(R.drawable.check_mark);
            // GONE, so the indicator takes no room in the row until it is shown.
            optionIndicator.setVisibility(View.GONE); // Hidden by default
            LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            optionIndicator.setLayoutParams(indicatorParams);

            optionLayout.addView(optionText);
            optionLayout.addView(optionIndicator);
            optionCard.addView(optionLayout);

            // The click is attached to the inner row. i is the option's zero-based position, the
            // same numbering as the Question's correct index, and the card and indicator are
            // passed for the listener to act on.
            optionLayout.setOnClickListener(new SelectionClickListener(this, i, optionCard, optionIndicator, 17));

            answersContainer.addView(optionCard);
        }
    }

    /**
     * The finishQuiz() method performs the final clean up and navigation after a test concludes. 
     * It stops the {@link CountDownTimer} object, then creates a new Intent to transition to the ResultsActivity class. 
     * Using the putExtra() method, it bundles the final score, the total number of questions, the user's list of answers, and the 
     * original questions array, all of which are retrieved by the next activity. 
     * It also calls startActivity() with the intent to initiate the display of the results and then calls finish()
     * to remove this Test10 activity from the navigation stack.
     */

    public final void finishQuiz() {
        // the timer is halted.
        quizTimer.cancel();
        // The quizTimer.cancel() above has no null check and relies on the timer set in
        // onCreate().
        Intent intent = new Intent(this, ResultsActivity.class);

        // Each value is looked up from the Intent by its key name, so any reader must use exactly
        // these strings.
        intent.putExtra("score", score);
        // This is 25 for the list built in onCreate().
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // The cast selects the Serializable overload for the array. Writing it requires every
        // Question in it to be serializable.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));

        // startActivity() runs before finish(), so the results screen replaces this one and Back
        // does not return to the finished quiz.
        startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        quizTimer.cancel();
    }
}
