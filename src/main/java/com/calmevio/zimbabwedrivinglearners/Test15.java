/*
 * Presents a timed, 25-question multiple-choice driving quiz one question at a time and passes the
 * outcome to ResultsActivity. onCreate binds the views, fills questions in display order, draws
 * the first one with showQuestion, starts an eight-minute QuizCountdown and attaches
 * Test15NavListener to both buttons. showQuestion rebuilds one card per option for the entry at
 * currentIndex. Each card gets a SelectionClickListener holding this screen, its option position,
 * the card and its hidden check mark. The public fields currentIndex, score, userAnswers and
 * quizTimer are the state those listeners, given this instance, can read and change; finishQuiz
 * cancels the timer, packs the state into an Intent and closes the screen.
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

import f.h;

import app.quiz.Test15NavListener;
import app.quiz.SelectionClickListener;
import app.quiz.QuizCountdown;
import app.quiz.AdsInitListener;
import app.quiz.AdLoadBinder;
import app.quiz.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import o1.a_2;

import y0.j_2;

/**
 * Views and quiz state are public fields so the app.quiz objects that receive this instance can
 * reach them directly; renaming or retyping any of them also affects those classes.
 */
public class Test15 extends h {
    public static final int DEFAULT_VALUE = 0;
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
     * Keeps the timer returned by start() in onCreate; finishQuiz and onDestroy both call cancel()
     * on it, so it has to be assigned before either of them runs.
     */
    public CountDownTimer quizTimer;

    /**
     * Built once in onCreate; list order is the order questions are shown in, and its size, 25, is
     * what finishQuiz sends as totalQuestions.
     */
    public ArrayList<Question> questions;
    /**
     * currentIndex picks the question showQuestion draws and must stay between 0 and
     * questions.size() - 1 (0 to 24 here), or questions.get throws IndexOutOfBoundsException. This
     * class never changes score; finishQuiz only reads it.
     */
    public int
            currentIndex = 0,
            score = 0;
    /**
     * Starts empty and is only passed on in finishQuiz; this class adds nothing to it, so any
     * entries come from code holding this instance.
     */
    public ArrayList<Integer> userAnswers;
    public a_2 interstitialAd;

    /**
     * The steps run in a fixed order (layout, view lookup, question list, first question,
     * countdown, button listeners) because each step uses fields set by the ones before it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which search the view tree installed here and
        // would return null without it.
        setContentView(R.layout.activity_test15);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

        questionText = findViewById(R.id.questionTextView);
        timerText = findViewById(R.id.tv_timer);
        questionImage = findViewById(R.id.quizQuestionImage);
        answersContainer = findViewById(R.id.answersContainer);
        primaryButton = findViewById(R.id.primaryBtn);
        secondaryButton = findViewById(R.id.secondaryBtn);

        // Both lists are new on every onCreate and savedInstanceState goes only to super, so a
        // recreated screen starts again at question one with no recorded answers.
        questions = new ArrayList<>();
        userAnswers = new ArrayList<>();

        // Each Question takes the prompt, three options, a zero-based position into those options
        // (2 here is "Not be crossed for the purposes of overtaking"), an image resource and an
        // explanation. Text-only questions use no_picture because showQuestion always shows and
        // fills the image view.
        questions.add(new Question("1. A continuous white line in the center of the road may …",
                new String[] {
                        "Be crossed if the road ahead is clear",
                        "Be crossed only on highways",
                        "Not be crossed for the purposes of overtaking"
                }, 2,
                R.drawable.no_picture, "You must never overtake where there is a continuous white line on the center of the road."));

        questions.add(new Question("2. This sign indicates ….." ,
                new String[]{
                        "An intersection",
                        "Rail-road level crossing",
                        "Railway station"
                },1,R.drawable.flashing_rail_crossing_sign,"Road/rail level crossing."));

        questions.add(new Question("3. The insignia of a warning sign is….",
                new String[]{
                        "A Rectangle",
                        "A Triangle",
                        "A Circle"
                },1,R.drawable.no_picture,"A Triangle is a danger-warning insignia."));

        questions.add(new Question("4. Which car is breaking the law assuming vehicles are moving?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Car C"
                },2,R.drawable.diagram_34,"Car C has a GiveWay Sign, so it must stop." ));

        questions.add(new Question("5. Which car goes last?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Car C"
                },1,R.drawable.diagram_32,"Car B because it has a GiveWay Sign on its way."));

        questions.add(new Question("6. Which car moves last at this intersection?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Car C"
                },0,R.drawable.diagram_29,"Car, because C takes advantage when B is moving."));

        questions.add(new Question("7. This sign indicates?",
                new String[]{
                        "Danger of farm animals",
                        "Danger of stray animals",
                        "Danger of wild animals"
                },0,R.drawable.animals_warning_sign,"Danger of farm animals."));

        questions.add(new Question("8. When travelling at 90km/hr, I must leave a gap of …",
                new String[]{
                        "Five vehicle lengths",
                        "Six vehicle lengths",
                        "Eight vehicle lengths"
                },1,R.drawable.no_picture,"Always leave a vehicle length for every 15km/hr speed."));

        questions.add(new Question("9. This sign means that …..",
                new String[]{
                        "Rail road level crossing ahead",
                        "Traffic Lights and Rail Road crossing ahead",
                        "Traffic Lights out of Order"
                },2,R.drawable.rail_crossing_lights_sign,"OUt of Order."));

        questions.add(new Question("10. Which cars can move without breaking the law?",
                new String[]{
                        "Both Car A and B",
                        "Car A and Car C",
                        "Car B only"
                },0,R.drawable.diagram_33,"A and B because they are already in the traffic circle."));

        questions.add(new Question("11. At a robot controlled intersection where you have stopped over the pedestrian crossing lines, what do you do?",
                new String[]{
                        "Decide to carry on",
                        "Reverse the vehicle",
                        "Stay where you are"
                },2,R.drawable.no_picture,"Stay where you are."));

        questions.add(new Question("12. When approaching a narrow bridge, I must pay attention to …",
                new String[]{
                        "Height restriction",
                        "Length restriction",
                        "Width restriction"
                },2,R.drawable.no_picture,"Width."));

        questions.add(new Question("13. Direction arrows used in conjunction with prohibition lines on a road surface …",
                new String[]{
                        "Are for information purposes only",
                        "Have a regulatory effect",
                        "Relate to taxi drivers only"
                },1,R.drawable.no_picture,"Have a regulatory effect and drivers must obey"));

        questions.add(new Question("14. What is the correct light sequence of a robot?",
                new String[]{
                        "Amber, Red, Green",
                        "Green, Red, Amber",
                        "Red, Amber, Green"
                },0,R.drawable.no_picture,"Amber, Red, Green. Refer to the Traffic Lights Diagram."));

        // Positions count from zero, so 2 picks the third option, "All of the above".
        questions.add(new Question("15. I should always yield right of way to …",
                new String[]{
                        "Presidential motorcade",
                        "Ambulance and Fire Engine Sounding a siren",
                        "All of the above"
                },2,R.drawable.no_picture,"All the stated vehicles must be yielded to."));

        questions.add(new Question("16. In rural areas where traffic is not controlled, I should give precedence to …. ",
                new String[]{
                        "Traffic already in the intersection regardless of which side it is coming from",
                        "Traffic approaching from a road on the left",
                        "Traffic approaching from a road on the right"
                },0,R.drawable.no_picture,"Traffic already in intersection."));

        questions.add(new Question("17. When approaching a Give way sign, …",
                new String[]{
                        "I am obliged to give way to traffic approaching at intersection on my right only",
                        "I am obliged to stop before proceeding",
                        "I may proceed with caution and without stopping provided there is no other traffic approaching"
                },2,R.drawable.no_picture,"Give Way to all crossing traffic."));

        questions.add(new Question("18. When facing a red robot with an illuminated straight ahead Green arrow, I may …..",
                new String[]{
                        "Not proceed",
                        "Proceed straight ahead",
                        "Turn right should I wish"
                },1,R.drawable.no_picture,"Proceed."));
        questions.add(new Question("19. The driver may not park ……. metres closer to the corner",
                new String[]{
                        "6.5m",
                        "7m",
                        "All of the above"
                },2, R.drawable.no_picture,"You must not park less than 7.5M from the corner."));
        questions.add(new Question("20. I must dip my headlamps …..",
                new String[]{
                        "When approaching rail level crossing",
                        "When approaching an urban area",
                        "When driving in a well lit area"
                },2, R.drawable.no_picture,"Dip when When driving in a well lit area."));
        questions.add(new Question("21. Which car stops?",
                new String[]{
                        "Car A",
                        "Car B",
                        "Car C"
                },0,R.drawable.diagram_35,"Car A must give way to car (B) approaching from its right."));
        questions.add(new Question("22. Which is not the correct robot sequence?",
                new String[]{
                        "Amber, Green, Red",
                        "Green, Amber, Red",
                        "Red, Green, Amber"
                },0,R.drawable.no_picture,"Refer to the traffic lights diagram in this app and learn."));
        questions.add(new Question("23. At this sign I would …",
                new String[]{
                        "Disengage gears",
                        "Proceed with caution and stop if necessary",
                        "Sound my hooter"
                },1,R.drawable.danger_warning_class_sign,"Give way to all cross traffic."));
        questions.add(new Question("24. At this sign I would …",
                new String[]{
                        "Give right of way to vehicles from the left",
                        "Give right of way to vehicles from the right",
                        "Stop and wait until the road ahead is clear on both sides"
                },2,R.drawable.t_junction_stop_sign,"Stop."));
        questions.add(new Question("25. This sign indicates that …. ",
                new String[]{
                        "Both cyclists and pedestrians are prohibited beyond this sign",
                        "Cyclists may not proceed beyond this",
                        "Pedestrians find alternative route with their bicycles"
                },0,R.drawable.cyclists_pedestrians_sign,"Both cyclists and pedestrians."));

        // The first question is drawn while currentIndex still holds its initial 0, before the
        // countdown is created.
        showQuestion();

        // TimeUnit.MINUTES.toMillis(8) yields 480000 ms for the countdown; the 22 passed with it
        // is the same value each SelectionClickListener receives in showQuestion. start() returns
        // the timer itself, which is what quizTimer stores.
        quizTimer = new QuizCountdown(
                Test15
                        .this,
                TimeUnit.MINUTES.toMillis(8),
                22
        ).start();

        MobileAds.a(Test15.this, new AdsInitListener(7));
        j_2 adRequest = new j_2();
        a_2.a(Test15.this,
                "ca-app-pub-0000000000000000/0000000000",
                new e_2(adRequest),
                new AdLoadBinder(
                        Test15
                                .this,
                        4
                )
        );

        // Both buttons use Test15NavListener and are told apart only by the 0 and 1 passed here.
        primaryButton.setOnClickListener(
                new Test15NavListener(this, 0)
        );
        secondaryButton.setOnClickListener(
                new Test15NavListener(this, 1)
        );
    }

    /**
     * Reads currentIndex once and rebuilds the prompt, image and option cards for that question,
     * so moving to another question means changing currentIndex and calling this again. With
     * currentIndex outside 0 to 24 it throws from questions.get before any view changes.
     */
    public final void showQuestion() {
        Question question = questions.get(currentIndex);
        questionText.setText(question.text);

        int res = question.imageResId;
        // Made visible on every call, so if other code hides the image the next question brings it
        // back; text-only questions show no_picture.
        questionImage.setVisibility(View.VISIBLE);
        questionImage.setImageResource(res);

        // Without this the cards of every earlier question would stay in the container above the
        // new ones.
        answersContainer.removeAllViews(); // Clear previous answers

        // Dynamically add answers
        for (int i = 0; i < question.options.length; i++) {
            // The listener receives this zero-based position within question.options.
            final int index = i;

            // Create a card view for each answer
            CardView cardView = new CardView(this);
            // The margins, corner radius and elevation set below are raw pixel values, not dp, so
            // they look smaller on denser screens.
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
            // Horizontal orientation, with the text added before the image, places the check mark
            // to the right of the answer text.
            innerLayout.setOrientation(LinearLayout.HORIZONTAL);
            // MATCH_PARENT width makes this layout, which carries the click listener, span the
            // whole card, so a tap anywhere across the card reaches the listener.
            innerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // Create the text view for the answer
            TextView answerTextView = new TextView(this);
            // The text comes from options[i], the same position handed to the listener as index,
            // so a tapped card reports the option it shows.
            answerTextView.setText(question.options[i]);
            answerTextView.setPadding(16, 8, 16, 8); // Add padding for a cleaner look
            // setTextSize(float) is in sp, so 18 follows the user's font-size setting.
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
            // GONE rather than INVISIBLE means the check mark takes no room in the row until it is
            // made visible.
            resultImageView.setImageResource(R.drawable.check_mark);
            resultImageView.setVisibility(View.GONE); // Initially hidden
            resultImageView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,  // Dynamically adjust width based on image size
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // Add the text view and image view to the inner layout
            innerLayout.addView(answerTextView);
            // The SelectionClickListener attached below gets this card and this image view along
            // with index and 22, so it holds direct handles on the tapped option's card and check
            // mark.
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
                            22
                    )
            );

            // Add the card view to the main container
            answersContainer.addView(cardView);
        }
    }

    /**
     * Cancels the timer first so it cannot fire again once the results screen is up, then sends
     * the score, 25 as totalQuestions, the answer list and the questions, and closes this screen.
     */
    public final void finishQuiz() {
        quizTimer.cancel();

        Intent
                goToResults = new Intent (
                Test15
                        .this,
                ResultsActivity
                        .class
        );
        goToResults.putExtra("score", score);
        goToResults.putExtra("totalQuestions", questions.size());
        // ArrayList implements Serializable, so the list is stored under "userAnswers" through the
        // Serializable overload of putExtra.
        goToResults.putExtra("userAnswers", userAnswers);
        // toArray(new Question[0]) returns a new array sized to the list, 25 elements; the cast
        // fixes the putExtra overload to the Serializable one for that array.
        goToResults.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
        // finish() follows startActivity, so this screen leaves the back stack and Back from the
        // results does not reopen the quiz.
        startActivity(goToResults);
        Test15
                .this
                .finish();

    }

    /**
     * This cancel() is also reached after finishQuiz has already cancelled the timer; a second
     * call on a CountDownTimer has no further effect.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
        // so it opens no results for a quiz that was left.
        quizTimer.cancel();
    }
}
