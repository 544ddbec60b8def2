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

import app.quiz.QuizCountdown;
import app.quiz.SelectionClickListener;
import app.quiz.Test1NavListener;
import app.quiz.TestAdLoadCallback;
import app.quiz.AdsInitListener;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import y0.j_2;

/**
 * Quiz screen with a fixed list of 25 questions and an eight-minute countdown. Answer options are
 * built as cards at runtime, so a question can have any number of options.
 */
public class Test1 extends h {
    public static final int INITIAL_SCORE = 0;

    public TextView questionText, headerText;
    public LinearLayout answersContainer;
    public Button nextButton, prevButton, watchAdButton;

    public ImageView questionImage;
    /**
     * currentIndex selects both the question shown and its slot in userAnswers. It must stay
     * between 0 and questions.size() - 1 whenever showQuestion() runs.
     */
    public int currentIndex = 0, score = INITIAL_SCORE;    // setting the default score

    public ArrayList<Question> questions;      // the arrayList uses the Question structure to add more details to the template eg. images
    /**
     * One entry per question at the same index: -1 while unanswered, otherwise the chosen option's
     * zero-based position.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * Holds the most recently started countdown. onPause() and finishQuiz() cancel whichever
     * instance is stored here.
     */
    public CountDownTimer quizTimer;
    /**
     * Eight minutes is 480,000 ms. onResume() starts a countdown from this value only while it is
     * above zero.
     */
    public long timeLeftMillis = TimeUnit.MINUTES.toMillis(8);
    
    // the following are the advert codes
    public fd rewardedAd; // the rewarded advert itself
    /**
     * Once this is true, loadAd() returns without sending a request until something sets it back
     * to false.
     */
    public boolean adLoading = false;  // this tracks whether an advert load has already been started


    /**
     * The onCreate() method of the Test1 class initializes and offers functionality for the first driving test of the app. 
     * It sets the content view to an XML layout, sets the status bar color, 
     * and binds UI components, such as the buttons and a question display, to their corresponding views. 
     * The method then loads a list of predefined multiple choice questions (on road signs and safety), 
     * marks every answer as unanswered, and populates the interface by calling showQuestion(). It lastly starts an eight-minute {@link QuizCountdown} 
     * timer, loads an advertisement, and sets up click listeners for the three buttons.
     * @param savedInstanceState The requested state container.
     */
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);

        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_test));

        // These lookups depend on setContentView() having run first, because before it they return
        // null.
        questionText = findViewById(R.id.questionText);
        headerText = findViewById(R.id.headerText);
        questionImage = findViewById(R.id.questionImage);
        answersContainer = findViewById(R.id.answersContainer);

        // referencing buttons from the layout
        nextButton = findViewById(R.id.buttonA);
        prevButton = findViewById(R.id.buttonB);
        watchAdButton = findViewById(R.id.buttonC);

        // creating a list of questions and their respective attributes
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();
        // Question takes the text, the options, the zero-based index of the correct option, an
        // image resource and an explanation. The index must fall inside the options array. This
        // first question has four options, so four cards are shown for it.
        questions.add(new Question("1. What does this road sign mean?", new String[]{"Stop", "Yield", "No Entry", "Speed Limit"}, 0, R.drawable.stop_sign_picture, "On Stop Sign, the driver must come to a complete stop behind the marked line."));
        questions.add(new Question("2. When traveling at a speed of 120km/hr, you must leave a gap of how many cars?", new String[]{"2 Cars", "8 Cars", "4 Cars"}, 1, R.drawable.no_picture, "Always leave one vehicle length for every 15km/hr of speed"));
        questions.add(new Question("3. When should I not turn right?", new String[]{"When there is a vehicle behind me", "In Front of Oncoming Traffic", "When I intend to stop"}, 1, R.drawable.no_picture, "Never turn right in front of oncoming traffic."));
        questions.add(new Question("4. Which car must stop?", new String[]{"Car A", "Car B", "Both of them"}, 1, R.drawable.diagram_10, "The car that is already in the roundabout has the right of way."));
        questions.add(new Question("5. When going down a hill…", new String[]{"Engage to a lower gear", "Check your rear view mirror", "Engage a fast gear"}, 0, R.drawable.no_picture, "Engaging a lower gear helps maintain control by utilizing engine braking."));
        questions.add(new Question("6. At 17 years of age, a person can drive motor vehicles of which classes?", new String[]{"Heavy Vehicles", "Public Vehicles", "Light Motor Vehicles"}, 2, R.drawable.no_picture, "The legal driving age for light motor vehicles is 16 years."));
        questions.add(new Question("7. The insignia for a danger warning sign is?", new String[]{"A Circle", "A Triangle", "A Square"}, 1, R.drawable.no_picture, "Danger warning signs are always triangular in shape."));
        questions.add(new Question("8. When traveling at 75km/hr behind another vehicle which you do not intend to overtake, you leave a gap of…", new String[]{"5 Cars", "3 Cars", "4 Cars"}, 0, R.drawable.no_picture, "Always leave one vehicle length for every 15km/hr of speed"));
        questions.add(new Question("9. When involved in a serious accident…", new String[]{"Leave your car and go home", "Report to police immediately or within 24 hours", "Report to police after 72 hours"}, 1, R.drawable.no_picture, "All accidents must be reported to the police within 24 hours."));
        questions.add(new Question("10. A vehicle should be fitted with efficient reflectors of what color?", new String[]{"White at the front and red at the back", "Red at the front and white at the back", "Yellow at the front and Red at the back"}, 0, R.drawable.no_picture, "White reflectors are used in the front, and red reflectors at the back."));
        questions.add(new Question("11. When another vehicle wishes to overtake me…", new String[]{"I will increase speed", "I will hoot to them", "I will reduce speed"}, 2, R.drawable.no_picture, "Reducing speed makes it safer and easier for the overtaking vehicle."));
        questions.add(new Question("12. Which foot pedal is found on your right?", new String[]{"Clutch", "Accelerator", "Brakes"}, 1, R.drawable.no_picture, "The accelerator pedal is always on the far right in standard vehicles."));
        questions.add(new Question("13. A heavy vehicle is allowed to pull not more than…", new String[]{"2 Trailers", "3 Trailers", "4 Trailers"}, 1, R.drawable.no_picture, "A maximum of three trailers is allowed for heavy vehicles."));
        questions.add(new Question("14. An 18-year-old may drive a public vehicle?", new String[]{"True", "False", "It depends on what they want"}, 1, R.drawable.no_picture, "Drivers must be at least 25 years old to operate public vehicles in Zimbabwe."));
        questions.add(new Question("15. When the vehicle ahead of you has its hazard lights on, what do you do?", new String[]{"Hoot for them to move fast", "Slow down and exercise caution", "Do Nothing"}, 1, R.drawable.no_picture, "Hazard lights indicate a potential danger; slow down and stay alert."));
        questions.add(new Question("16. Whilst overtaking traffic turning to the right, a motorist may…", new String[]{"Straddle the continuous white line", "Straddle the broken white line", "Straddle the broken yellow line"}, 2, R.drawable.no_picture, "You can straddle broken yellow lines only when overtaking vehicles turning right."));
        questions.add(new Question("17. Which car has the right of way?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.diagram_23, "Never turn right in front of oncoming traffic."));
        questions.add(new Question("18. Before driving a motor vehicle on a public road, it must have the following documents…", new String[]{"A registration book and Insurance", "A Registration Book, Insurance and Vehicle License", "Insurance and Vehicle license"}, 1, R.drawable.no_picture, "A registration book, insurance, and vehicle license are all mandatory."));
        questions.add(new Question("19. Which lane of the road should we keep when driving at a low speed?", new String[]{"Centre Lane", "Right Lane", "Left Lane"}, 2, R.drawable.no_picture, "Keep to the left lane when driving slowly to allow faster traffic to pass."));
        questions.add(new Question("20. What class of vehicle is a motorcycle?", new String[]{"Class One", "Class Three", "Class 5"}, 1, R.drawable.no_picture, "Motorcycles are classified as Class Three vehicles in Zimbabwe."));
        questions.add(new Question("21. Which car moves last?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.diagram_08, "The car on the left gives way to the car on the right."));
        questions.add(new Question("22. Which car has the right of way?", new String[]{"Car A", "Car B", "None"}, 1, R.drawable.diagram_18, "Car A gives precedence to B. B gives precedence to C. C has no car on its right, so it moves. When C moves, A takes advantage and move, then B goes last "));
        questions.add(new Question("23. When driving, what documents are you supposed to have?", new String[]{"Vehicle License, Insurance and Driver’s License", "A Registration Book, Insurance and Vehicle License", "Insurance and Vehicle license"}, 0, R.drawable.no_picture, "Vehicle license, insurance, and driver's license are required on the road."));
        questions.add(new Question("24. In the event of a head-on collision, how can you prevent yourself from injuries?", new String[]{"Wear seatbelt", "Use airbags", "Pray"}, 1, R.drawable.no_picture, "Airbags provide additional protection during head-on collisions."));
        questions.add(new Question("25. When driving, how often should you check your mirrors?", new String[]{"Every 5 Seconds", "Every 10 Seconds", "Every 8 Seconds"}, 1, R.drawable.no_picture, "Regularly checking mirrors helps you stay aware of your surroundings and any potential hazards."));

        // This runs after every question has been added, so userAnswers ends up the same length as
        // questions (25). A question added after this loop would have no answer slot.
        for (int i = 0; i < questions.size(); i++) {
            userAnswers.add(-1); // -1 = not answered
        }

        // display the first question
        showQuestion();

        // eight minute timer
        quizTimer = new QuizCountdown(this, timeLeftMillis, 16).start();
        
        // now lets get an advert ready for when w's done
        MobileAds.a(this, new AdsInitListener(5));
        // This comes after the MobileAds.a(...) call. The adLoading flag stops repeat calls from
        // sending a second request.
        loadAd();

        // The three buttons get Test1NavListener with 0, 1 and 2. These are separate from the
        // option cards built in showQuestion().
        nextButton.setOnClickListener(new Test1NavListener(this, 0));
        prevButton.setOnClickListener(new Test1NavListener(this, 1));
        watchAdButton.setOnClickListener(new Test1NavListener(this, 2));
    }

    /**
     * The onPause() method ensures that the {@link CountDownTimer} (quizTimer) is halted via cancel() 
     * when the activity is no longer visible.
     */
    
    @Override
    public final void onPause() {
        super.onPause();

        // cancel the timer when the app is paused
        if (quizTimer != null) {
            // Cancelling stops the countdown from ticking while the screen is not visible. The
            // null check covers a pause before any timer has been stored.
            quizTimer.cancel();
        }
    }

    /**
     * The onResume() method checks if there is remaining time using the timeLeftMillis variable and, if so, instantiates and starts 
     * a new QuizCountdown instance with the remaining time.
     */
    
    @Override
    public final void onResume() {
        super.onResume();

        // start the timer from the time remaining is still available
        if (timeLeftMillis > 0) {
            if (quizTimer != null) quizTimer.cancel();  // Replace any running timer
            quizTimer = new QuizCountdown(this, timeLeftMillis, 16).start();
        }
    }

    /**
     * The showQuestion() method in the Test1 class retrieves the current question based on currentIndex and updates the main text 
     * and image, then dynamically constructs a series of interactive CardViews to represent the possible answers. 
     * It clears any previous options from the LinearLayout, programmatically sets up individual TextViews and indicator ImageViews 
     * within each card, and attaches a {@link SelectionClickListener} to each option to handle user selections by index.
     */
    
    public final void showQuestion() {
        // questions are brought up to the screen by their index
        Question q = questions.get(currentIndex);
        // questions.get throws IndexOutOfBoundsException if currentIndex is outside the list.
        questionText.setText(q.text);

        // set question image
        int questionImageRes = q.imageResId;
        // Visibility is set again on every question, so the image shows whatever its earlier state
        // was.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(questionImageRes);

        // cleans out answers from previous questions
        answersContainer.removeAllViews();

        // dynamically generate CardView options
        for (int i = 0; i < q.options.length; i++) {
            // One card is made per entry in q.options, so the card count follows the question:
            // four for question 1 and three for the rest.
            CardView optionCard = new CardView(this, null);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins, setRadius and setCardElevation take raw pixels, so these sizes change
            // with screen density. setTextSize below is in sp.
            cardParams.setMargins(0, 16, 0, 16);
            optionCard.setLayoutParams(cardParams);
            optionCard.setRadius(12);
            optionCard.setCardElevation(6);
            optionCard.setCardBackgroundColor(getResources().getColor(R.color.option_unselected)); // default color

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
            optionText.setMaxLines(3); // Allow text to wrap to multiple lines if needed
            optionText.setEllipsize(null); // Disable ellipsizing of text if it is too long (dots at the end if text is too long
            // A width of 0 with weight 1 gives the text all the width left after the indicator.
            // Long answers then wrap within three lines instead of pushing the indicator off the
            // row.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            optionText.setLayoutParams(textParams);

            ImageView optionIndicator = new ImageView(this);
            optionIndicator.setImageResource(R.drawable.check_mark);
            // GONE rather than INVISIBLE, so the hidden indicator takes no room in the row.
            optionIndicator.setVisibility(View.GONE); // hidden by default
            LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            optionIndicator.setLayoutParams(indicatorParams);

            optionLayout.addView(optionText);
            optionLayout.addView(optionIndicator);

            optionCard.addView(optionLayout);

            // The click is attached to the inner row, which fills the card. i is the option's
            // zero-based position, the same numbering as the Question's correct index. The card
            // and indicator are passed so the listener can act on them.
            optionLayout.setOnClickListener(new SelectionClickListener(this, i, optionCard, optionIndicator, 16));

            answersContainer.addView(optionCard);
        }
    }

    /**
     * The loadAd() method prevents duplicate ad requests by checking a loading flag and, if no ad has been requested yet, 
     * builds an ad request and asks for a rewarded ad, handing the result to a {@link TestAdLoadCallback}.
     */
    
    public final void loadAd() {
        if (adLoading){
            // an advert is currently loading so we will return instead of loading another
            return;
        }

        // The flag is raised before the request is sent, so a call that arrives while the request
        // is in flight returns early above.
        adLoading = true;
        fd.a(this, "ca-app-pub-0000000000000000/0000000000", new e_2(new j_2()), new TestAdLoadCallback(this, 0));
    }

    /**
     * The finishQuiz() method halts the active {@link CountDownTimer}, extracts the user's final test data (score and userAnswers) and 
     * questions list, and propagates them into a new Intent, then starts it via startActivity(). It then calls the finish() method 
     * to destroy the current instance, performing the essential navigation transition into the ResultsActivity screen.
     */
    
    public final void finishQuiz() {
        // the timer is halted
        quizTimer.cancel();
        // The quizTimer.cancel() above has no null check and relies on the timer set in
        // onCreate().
        Intent intent = new Intent(this, ResultsActivity.class);

        // Each value is looked up from the Intent by its key name, so any reader must use exactly
        // these strings.
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        // An ArrayList of Integer goes through the Serializable overload of putExtra. Its -1
        // entries mark unanswered questions.
        intent.putExtra("userAnswers", userAnswers);
        // The cast selects the Serializable overload for the array. Writing it requires every
        // Question in it to be serializable.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));

        // startActivity() runs before finish(), so the results screen replaces this one and Back
        // does not return to the finished quiz.
        startActivity(intent);
        finish();   // then this exits
    }
}
