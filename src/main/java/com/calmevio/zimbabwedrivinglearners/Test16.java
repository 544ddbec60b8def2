/*
 * Runs a 25-question multiple-choice driving quiz under an eight-minute QuizCountdown and hands
 * the result to ResultsActivity. onCreate wires the views, loads the questions in the order they
 * are asked, shows the first through showQuestion, starts the countdown and gives both buttons a
 * Test16NavListener. showQuestion replaces the option cards for the entry at currentIndex. Each
 * card's SelectionClickListener gets this screen, the option's position, the card and its check
 * mark. currentIndex, score, userAnswers and quizTimer are public, so those objects can work on
 * them through the instance they receive; finishQuiz stops the timer, sends the state on and
 * closes the screen.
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

import f.h;

import app.quiz.Test16NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * All views and quiz state sit in public fields so app.quiz classes given this instance can use
 * them without accessors; changing a field's name or type reaches into those classes.
 */
public class Test16 extends h {
    public static final int DEFAULT_INDEX = 0;
    public TextView
            questionText,
            timerText;

    public ImageView
            questionImage;

    public LinearLayout
            answersContainer;

    public Button
            primaryButton,
            secondaryButton;

    /**
     * Holds the running timer that start() returns; both finishQuiz and onDestroy cancel it, so it
     * must be set in onCreate before either is called.
     */
    public CountDownTimer quizTimer;

    /**
     * Filled once in onCreate in the order the questions are asked; its size, 25, becomes
     * totalQuestions in finishQuiz.
     */
    public ArrayList<Question> questions;
    /**
     * currentIndex must stay within 0 to 24 here, since showQuestion passes it straight to
     * questions.get. score is never changed in this class, only read when the results are sent.
     */
    public int
            currentIndex = 0,
            score = 0;
    /**
     * Begins empty; this class only forwards it to ResultsActivity, so anything it holds was added
     * by code that has this instance.
     */
    public ArrayList<Integer> userAnswers;

    /**
     * Order matters here: the layout before view lookup, views before the first showQuestion, and
     * the question list before both, since each step reads what the earlier ones set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before findViewById, which looks up views in the layout installed here and
        // finds nothing without it.
        setContentView(R.layout.activity_test16);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

        questionText = findViewById(R.id.questionTextView);
        timerText = findViewById(R.id.tv_timer);
        questionImage = findViewById(R.id.quizQuestionImage);
        answersContainer = findViewById(R.id.answersContainer);
        primaryButton = findViewById(R.id.primaryBtn);
        secondaryButton = findViewById(R.id.secondaryBtn);

        // Fresh lists on each onCreate, with savedInstanceState given only to super, mean a
        // recreated screen restarts at question one with no saved answers.
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Arguments are the prompt, three options, a zero-based option position (1 here selects
        // "May be crossed to overtake traffic which is turning to the right"), an image resource
        // and an explanation string. no_picture stands in for questions with no diagram, as
        // showQuestion always displays the image view.
        questions.add(new Question("1. A yellow line on the left-hand side of the road …",
                new String[] {
                        "May be crossed to overtake slow moving traffic",
                        "May be crossed to overtake traffic which is turning to the right",
                        "May not be crossed under any circumstances"
                }, 1,
                R.drawable.no_picture, "Download the Pro Version for more"));

        questions.add(new Question("2. I must take a habit of never setting my vehicle in motion until I have …..",
                new String[]{
                        "Checked for children and animals around",
                        "Checked the petrol",
                        "Checked the rear-view mirror"
                },0,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("3. When travelling at 75km/hr, I must leave a gap of …",
                new String[]{
                        "Five vehicle lengths",
                        "Six vehicle lengths",
                        "Three vehicle lengths"
                },0,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("4. I must never change direction until I have ……",
                new String[]{
                        "Flashed my headlamps",
                        "Indicated my intention and ascertained that the road is clear",
                        "Sounded my hooter"
                },1, R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("5. The correct position of a motorcycle on the road is ….",
                new String[]{
                        "Left of Lane",
                        "Right of Lane",
                        "Middle of Lane"
                },0,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("6. Which car has no right of way?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Lamborghini"
                },0,R.drawable.diagram_23 ,"Download the Pro Version for more"));

        questions.add(new Question ("7. When approaching this sign …",
                new String[]{
                        "I am being warned of a hazard ahead of a variable nature",
                        "I should not worry because it’s not one of the known road signs",
                        "It’s a surprise sign because you have just passed a hazard"
                },0,R.drawable.hazard_marker_sign,"Download the Pro Version for more"));

        questions.add(new Question("8. Which car has the right of way?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Lamborghini"
                },0,R.drawable.diagram_37 ,"Download the Pro Version for more"));

        questions.add(new Question("9. I may dip my head lamps …",
                new String[]{
                        "For oncoming traffic",
                        "When approaching a hospital",
                        "When approaching a railway level crossing"
                },0,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("10. I may not overtake …",
                new String[]{
                        "Near the post office",
                        "On a blind rise",
                        "When travelling on a four lane traffic"
                },1,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("11. This sign indicates that I may …",
                new String[]{
                        "Expect to find a 'Lay_By' ahead",
                        "Not park my vehicle",
                        "Park my vehicle"
                },2,R.drawable.parking_sign,"Download the Pro Version for more"));

        // Position 2 is the third option, "Speed de-restriction", shown with the
        // round_regulatory_sign drawable.
        questions.add(new Question("12. This sign means …",
                new String[]{
                        "Hospital ahead",
                        "No entry",
                        "Speed de-restriction"
                },2,R.drawable.round_regulatory_sign,"Download the Pro Version for more"));

        questions.add(new Question("13. At an uncontrolled intersection, I should give the right of way to …",
                new String[]{
                        "Oncoming traffic",
                        "Traffic approaching from the road on the left",
                        "Traffic approaching from the road on the right"
                },2,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("14. A person riding a motorbike must wear …. ",
                new String[]{
                        "Any cap",
                        "A crash helmet",
                        "Mine helmet"
                },1,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("15. Which car is not breaking the law?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Lamborghini"
                },0,R.drawable.diagram_28,"Download the Pro Version for more"));

        questions.add(new Question("16. The driving rule in Zimbabwe’s Highway Code is…..",
                new String[]{
                        "Common sense",
                        "Drive on the left beyond yellow line if there is congestion",
                        "Drive on the left within your lane"
                },2,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("17. When filling my tank with petrol, I should …. ",
                new String[]{
                        "Close the choke",
                        "Engage in reverse gear",
                        "Switch off the engine"
                },2,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("18. The rider of a motor cycle has the right to ……",
                new String[]{
                        "Overtake from any side as he or she wishes",
                        "Use of a full lane",
                        "Weaving in and out where road space limits"
                },1,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("19. When turning right at an intersection, I must …..",
                new String[]{
                        "Give way to oncoming traffic",
                        "Give way to persons within the pedestrians crossing",
                        "Hoot"
                },0,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("20. This sign warns of ……",
                new String[]{
                        "Dual carriageway ahead",
                        "One way street",
                        "Two way carriageway"
                },2,R.drawable.dual_carriageway_sign,"Download the Pro Version for more"));

        questions.add(new Question("21. You are waiting behind a cyclist at a traffic light. When it changes, you should …. ",
                new String[]{
                        "Beep your hooter a drive through before a cyclist does",
                        "Try to move before the cyclist does",
                        "Allow cyclist room and time to move"
                },2,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("22. When a vehicle starts skidding I should   …",
                new String[]{
                        "Brake harder",
                        "Increase speed",
                        "Release brakes"
                },2,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("23. How many passengers are allowed to be carried in a vehicle driven by a learner driver?",
                new String[]{
                        "No passengers",
                        "The instructor and one other",
                        "Two"
                },0,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("24. When following a heavy box body goods vehicle, avoid following too closely so as …",
                new String[]{
                        "To avoid thrown litter",
                        "To be seen by crossing animals",
                        "To allow safe overtaking and to be visible"
                },2,R.drawable.no_picture,"Download the Pro Version for more"));

        questions.add(new Question("25. The reaction distance increases because of …",
                new String[]{
                        "Spongy brakes",
                        "Old age",
                        "Engine speed"
                },2,R.drawable.no_picture,"Download the Pro Version for more"));

        // Drawn with currentIndex at its initial 0, before the countdown is created.
        showQuestion();

        // 8 minutes converts to 480000 ms; 23 is the same number every SelectionClickListener gets
        // in showQuestion. quizTimer keeps the timer because start() returns it.
        quizTimer = new QuizCountdown(
                Test16
                        .this,
                TimeUnit.MINUTES.toMillis(8),
                23
        ).start();


        // Both buttons share Test16NavListener and differ only in the 0 or 1 given here.
        primaryButton.setOnClickListener(
                new Test16NavListener(this, 0)
        );
        secondaryButton.setOnClickListener(
                new Test16NavListener(this, 1)
        );
    }

    /**
     * Takes the question at currentIndex and replaces the prompt, image and option cards with its
     * content; to show a different question, currentIndex has to change first and this must be
     * called again. An out-of-range index throws from questions.get before any view is touched.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);
        questionText.setText(question.text);

        int res = question.imageResId;
        // Visibility is reset on each call, so an image hidden elsewhere reappears with the next
        // question.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(res);

        // Skipping this would leave the previous question's cards stacked above the new ones.
        answersContainer.removeAllViews(); // Clear previous answers

        // Dynamically add answers
        for (int i = 0; i < question.options.length; i++) {
            // The listener receives the answer's zero-based position within question.options.
            final int index = i;

            // Create a card view for each answer
            CardView cardView = new CardView(this);
            // Margins, radius and elevation below are in pixels, not dp, so their on-screen size
            // depends on display density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 16, 0, 16); // Add spacing between answer options
            cardView.setLayoutParams(params);
            cardView.setRadius(12); // Rounded corners
            cardView.setCardElevation(6); // Add elevation for shadow effect
            cardView.setCardBackgroundColor(getResources().getColor(R.color.option_unselected)); // Default background

            // Create a horizontal linear layout for the text and image
            LinearLayout innerLayout = new LinearLayout(this);
            // With the text view added first, horizontal orientation puts the check mark after the
            // text on the right.
            innerLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Full-width so the clickable inner layout covers the card from edge to edge and a tap
            // anywhere on it is caught.
            innerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // Create the text view for the answer
            TextView answerTextView = new TextView(this);
            // options[i] and the listener's index share the same position, so the selection
            // reported matches the text the card shows.
            answerTextView.setText(question.options[i]);
            answerTextView.setPadding(16, 8, 16, 8); // Add padding for a cleaner look
            // The float overload of setTextSize uses sp, so 18 scales with the system font size.
            answerTextView.setTextSize(18); // Set default text size
            answerTextView.setTextColor(getResources().getColor(android.R.color.black)); // Default text color
            answerTextView.setGravity(4);
            answerTextView.setMaxLines(3);
            answerTextView.setEllipsize(null); // No ellipsis after three lines
            answerTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            // Create the result image (hidden by default)
            ImageView resultImageView = new ImageView(this);
            resultImageView.setImageResource(R.drawable.check_mark);
            // GONE keeps the check mark from taking space in the row until something makes it
            // visible.
            resultImageView.setVisibility(View.GONE); // Initially hidden
            resultImageView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,  // Dynamically adjust width based on image size
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // Add the text view and image view to the inner layout
            innerLayout.addView(answerTextView);
            // The listener set below receives this card, this image view, index and 23, giving it
            // direct access to the tapped option's own card and check mark.
            innerLayout.addView(resultImageView);

            // Add the inner layout to the card view
            cardView.addView(innerLayout);

            // Set click listener for the inner layout
            innerLayout.setOnClickListener(
                    new SelectionClickListener(
                            this,
                            index,
                            cardView,
                            resultImageView,
                            23
                    )
            );

            // Add the card view to the main container
            answersContainer.addView(cardView);
        }
    }

    /**
     * Stops the timer before anything else so it cannot fire after the results screen opens, then
     * sends score, 25 as totalQuestions, the answers and the questions, and ends this screen.
     */
    public final void finishQuiz() {
        quizTimer.cancel();

        Intent
                goToResults = new Intent (
                Test16
                        .this,
                ResultsActivity
                        .class
        );
        goToResults.putExtra("score", score);
        goToResults.putExtra("totalQuestions", questions.size());
        // Stored through putExtra(String, Serializable), since ArrayList is Serializable.
        goToResults.putExtra("userAnswers", userAnswers);
        // Passing a zero-length array makes toArray allocate one sized to the list, 25 elements;
        // the cast selects the Serializable putExtra overload for it.
        goToResults.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        // finish() after startActivity removes this screen from the back stack, so Back from the
        // results skips the finished quiz.
        startActivity(goToResults);
        Test16
                .this
                .finish();

    }

    /**
     * When finishQuiz already ran, this is a second cancel() on the same CountDownTimer, which
     * changes nothing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        quizTimer.cancel();
    }
}
