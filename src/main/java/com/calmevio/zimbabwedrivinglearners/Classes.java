/*
 * Runs a timed multiple-choice quiz of 25 questions on vehicle classes. onCreate binds the views,
 * fills the question list, shows the question at currentIndex, starts an eight-minute
 * QuizCountdown and attaches the navigation listeners. showQuestion rebuilds the option cards for
 * the current question each time it runs. The countdown and both listener kinds receive this
 * activity, so they can reach the public fields currentIndex, userAnswers, score and timer.
 * openResults stops the timer and passes the score, total, answers and questions to
 * ResultsActivity before closing this screen; onCreate must run first, since the other methods
 * read the views, list and timer it sets.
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

import app.quiz.ClassesNavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

//classes of motor vehicle section
public class Classes extends h {
    /**
     * Zero here also serves as the first question index, the zero margins, the argument for the
     * next button and the countdown, and the toArray length, so changing it changes all of these.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * These views are found by id in onCreate and stay null until then, so showQuestion must not
     * run earlier.
     */
    public TextView questionView;
    public TextView headerView;
    public ImageView questionImage;
    public LinearLayout optionsContainer;
    public Button nextButton;
    public Button prevButton;

    /**
     * Filled once in onCreate; list order is both the display order and the order handed to
     * ResultsActivity.
     */
    public ArrayList<Question> questions;
    /**
     * Position read by showQuestion; it must stay within 0 to questions.size() - 1, which is 0 to
     * 24 here, or questions.get throws IndexOutOfBoundsException.
     */
    public int currentIndex = DEFAULT_INDEX;
    /**
     * Starts empty in onCreate and is sent as the "userAnswers" extra, which works because
     * ArrayList is Serializable.
     */
    public ArrayList<Integer> userAnswers;
    /**
     * In this class only openResults reads it, sending it as the "score" extra.
     */
    public int score = 0; // track number of correct answers
    /**
     * Assigned from QuizCountdown.start() in onCreate and cancelled by both openResults and
     * onDestroy.
     */
    public CountDownTimer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to be called, and it runs first so the base
        // activity is set up before the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes);
        // Colours the status bar from a resource; getColor resolves the resource to an ARGB int.
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

        // Find views
        questionView = findViewById(R.id.questionText);
        headerView = findViewById(R.id.header_title);
        questionImage = findViewById(R.id.Image);
        optionsContainer = findViewById(R.id.optionsContainer);
        // nextButton is the view with id leftButton and prevButton the one with id rightButton;
        // the listeners attach to these fields, so which on-screen button moves forward follows
        // this binding, not the id names.
        nextButton = findViewById(R.id.leftButton);
        prevButton = findViewById(R.id.rightButton);

        // These are raw ArrayList instances; the fields' generic types give them their element
        // types.
        questions = new ArrayList();
        userAnswers = new ArrayList();

        // Quiz questions with their images and explanations
        questions.add(new Question("1. At 17 years of age, a person can drive motor vehicles of which classes?",
                new String[]{"Heavy Vehicles", "Public Vehicles", "Light Motor Vehicles"}, 2, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        // Each entry gives the question text, exactly three options, the zero-based index of the
        // correct option, an image resource and explanation text. Here index 1 selects "False",
        // and in the first entry 2 selects "Light Motor Vehicles".
        questions.add(new Question("2. An 18-year-old may drive a public vehicle?", new String[]{"True", "False", "It depends on what they want"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("3. What class of vehicle is a motorcycle?", new String[]{"Class One", "Class Three", "Class 5"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("4. A heavy vehicle is allowed to pull not more than\u2026", new String[]{"2 Trailers", "3 Trailers", "4 Trailers"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("5.A 17-Year old may drive Class 5 Vehicles?", new String[]{"True", "False", "Only in Industrial Areas"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("6.A D.D.C is valid for how long?", new String[]{"1 Year 6 Months", "48 Months", "24 Months"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("7. Before you drive a motor vehicle, you must have...", new String[]{"Certificate or Repair Card", "Driver's license or Learner's license", "Insurance Cover"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("8. An 18-year-old may drive a public service vehicle?", new String[]{"False", "True", "Only with an instructor"}, 0, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("9. A Defensive Driving Certificate is valid for \u2026\u2026", new String[]{"12 Months", "48 Months", "36 Months"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("10. If you are to be tested in driving a tractor, you go\u2026", new String[]{"With instructor", "Alone", "With two other learners"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("11. A certificate of competence is valid for \u2026", new String[]{"2 Years", "1 Year", "2 \u00bd Years"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("12. A holder of a class 5 driver\u2019s license can only drive agricultural tractors?", new String[]{"False", "True", "Only at their farm"}, 0, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("13. Applicants for classes 1,2 and 5 must be from what age?", new String[]{"13 Years", "18 Years", "16 Years"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("14. A driver of a public service vehicle is required to undergo retesting every\u2026", new String[]{"6 Months", "5 Years", "2 Years"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("15. Which vehicle is used by class 2 driving students?", new String[]{"UD Truck", "5000kg 7m Truck", "Hino Truck"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("16. A learner may carry how many passengers in a motor vehicle?", new String[]{"Only one and their instructor", "None", "Only two at the back seat"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("17. The legal age for driving public vehicles is \u2026. ", new String[]{"16 Years", "18 Years", "25 Years"}, 2, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("18. A heavy vehicle is a vehicle exceeding?", new String[]{"2300 KGs Net Mass", "1200 KGs Net Mass", "2500 KGs Net Mass"}, 0, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("19. Persons under the age of seventeen years are allowed to drive class two motor vehicles?", new String[]{"Yes", "No", "If they have a defensive Drivers\u2019 License"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("20. At what age is a female allowed to drive a heavy vehicle?", new String[]{"16 Years", "18 Years", "21 Years"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("21. Driver of a public service vehicle is required to undergo retesting every....", new String[]{"12 Months", "5 Years", "6 Months"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("22. At what age are you allowed to drive a Class 4 or 2 vehicle?", new String[]{"16 Years", "18 Years", "25 Years"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("23. A driving school vehicle must have the following documents \u2026..", new String[]{"L-Plates and driving instruct certificate", "Certificate of fitness and comprehensive vehicle insurance", "Dual brakes and vehicle license"}, 1, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        questions.add(new Question("24. At what age are cyclists not allowed to carry any passenger?", new String[]{"50 Years", "Over 18 Years", "Under 16 Years"}, 2, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
        // With this entry the list holds 25 questions, the count openResults sends as
        // "totalQuestions".
        questions.add(new Question("25. At the age of 17, a person can drive motor vehicle classes of:", new String[]{"Agricultural Tractors", "Heavy Vehicles", "Light Motor Vehicles"}, 2, R.drawable.no_picture, "ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));

        // Runs only after the views are bound and the list is filled; with currentIndex at 0 it
        // shows the first question.
        showQuestion();

        // TimeUnit turns 8 minutes into 480,000 ms; CountDownTimer.start() returns the timer
        // itself, which is kept so it can be cancelled later.
        timer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), DEFAULT_INDEX).start(); // 8 minutes

        // Both buttons use the same listener class, and only the second argument (0 or 1) tells
        // next from previous.
        nextButton.setOnClickListener(new ClassesNavListener(this, DEFAULT_INDEX));
        prevButton.setOnClickListener(new ClassesNavListener(this, 1));
    }

    /**
     * Rebuilds the whole option area from the question at currentIndex, so calling it after
     * currentIndex changes replaces the screen with that question. Each option becomes a CardView
     * holding a horizontal row with its text and a hidden check icon.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);

        questionView.setText(question.text);

        // The image is made visible for every question, including those that use the no_picture
        // drawable.
        int imageRes = question.imageResId;
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(imageRes);

        // Without this clearing, the cards of the previous question would remain above the new
        // ones.
        optionsContainer.removeAllViews(); // clear old q options

        // The option index i is handed to the click listener, so a choice is identified by its
        // position in the options array, the same numbering the correct-answer index uses.
        for (int i = DEFAULT_INDEX; i < question.options.length; i++) {
            // Create a card view for the option
            CardView cardView = new CardView(this,null);
            // Full width with height fitted to content, so long option text makes the card taller
            // instead of being cut off.
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels: 16 px above and below separate the cards, with no side
            // margin.
            cardParams.setMargins(DEFAULT_INDEX, 16, DEFAULT_INDEX, 16);
            cardView.setLayoutParams(cardParams);
            // Radius and elevation are raw pixel values, not density-scaled dp.
            cardView.setRadius(12f);
            cardView.setCardElevation(6f);
            // Every card starts in the unselected colour each time a question is shown.
            cardView.setCardBackgroundColor(getResources().getColor(R.color.option_unselected));

            // Create a layout for the text and icon inside the card view
            LinearLayout layout = new LinearLayout(this);
            // Horizontal, so the check icon sits beside the option text rather than beneath it.
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layout.setLayoutParams(layoutParams);

            // Create a text view for the option
            TextView textView = new TextView(this);
            textView.setText(question.options[i]);
            textView.setPadding(16, 8, 16, 8);
            // The one-argument setTextSize uses scaled pixels (sp).
            textView.setTextSize(18);
            textView.setTextColor(getResources().getColor(android.R.color.black));
            textView.setGravity(4);
            textView.setMaxLines(3); // Allow up to 3 lines
            textView.setEllipsize(null); // Disable ellipsis
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textView.setLayoutParams(textParams);

            // Create a checkmark icon
            ImageView checkIcon = new ImageView(this);
            checkIcon.setImageResource(R.drawable.check_mark);
            // Hidden and taking no space until it is made visible.
            checkIcon.setVisibility(View.GONE);
            // The icon is added to the row after this call, so it comes after whatever the helper
            // places in the row.
            OptionRow.sizeIconAndAddText(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, checkIcon, layout, textView);
            layout.addView(checkIcon);

            // Add layout to the card view
            cardView.addView(layout);

            // Set click listener for the option row
            layout.setOnClickListener(new SelectionClickListener(this, i, cardView, checkIcon, DEFAULT_INDEX));

            // Add card view to the container
            optionsContainer.addView(cardView);
        }
    }

    public final void openResults() {
        // Cancelling the countdown first keeps its callbacks from firing after the results screen
        // opens.
        timer.cancel();
        Intent intent = new Intent(this, ResultsActivity.class);
        // These extra keys must match the ones the receiving activity reads.
        intent.putExtra("score", score);
        intent.putExtra("totalQuestions", questions.size());
        intent.putExtra("userAnswers", userAnswers);
        // toArray with a zero-length array returns a new Question[] sized to the list. The cast
        // selects the Serializable overload of putExtra, and marshalling the array needs Question
        // to be Serializable.
        intent.putExtra("questions", (Serializable) questions.toArray(new Question[DEFAULT_INDEX]));
        startActivity(intent);
        // Finishing removes the quiz from the back stack, so Back from the results does not return
        // to it.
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
