/*
 * Runs a timed multiple-choice quiz of 15 questions, shown one at a time. onCreate binds the
 * views, fills questions in a fixed order, draws entry 0 through showQuestion, then starts an
 * 8-minute QuizCountdown and hooks both buttons to ControlsNavListener. The public fields
 * questionIndex, score and userAnswers hold the quiz state, and any object given this screen can
 * reach them; showQuestion reads only questionIndex. finishQuiz is the only place here that opens
 * ResultsActivity: it stops the countdown, passes score, question count, answers and questions on,
 * and closes this screen.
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

import app.quiz.OptionRow;

import app.quiz.ControlsNavListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;
import app.quiz.SelectionClickListener;
import f.h;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Controls extends h
{
	public static final int defaultValue = 0;
	public TextView questionText, timerText;
	public ImageView questionImage;
	public LinearLayout answersContainer;
	public Button nextButton, prevButton;
	public CountDownTimer timer;
	/**
	 * Filled once in onCreate. List order, not the number printed at the start of each text,
	 * decides which entry questionIndex points at.
	 */
	public ArrayList<Question> questions;
	/**
	 * Starts empty. This class only creates it and hands it on in finishQuiz, so it carries
	 * whatever other objects holding this screen have added by then.
	 */
	public ArrayList<Integer> userAnswers;
	/**
	 * Zero-based position into questions. showQuestion passes it straight to questions.get, so it
	 * has to stay between 0 and questions.size() - 1 (0 to 14 here), or that call throws
	 * IndexOutOfBoundsException.
	 */
	public int questionIndex = 0;
	/**
	 * Starts at 0 and is not changed in this class; finishQuiz copies its value at that moment
	 * into the "score" extra.
	 */
	public int score = 0;


	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout has to be set before the findViewById calls below, or they find no views and
		// return null.
		setContentView(R.layout.activity_controls);
		getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

		questionText = findViewById(R.id.questionText);
		timerText = findViewById(R.id.timerText);
		questionImage = findViewById(R.id.questionImage);
		answersContainer = findViewById(R.id.answersContainer);
		nextButton = findViewById(R.id.nextButton);
		// prevButton holds the view whose id is finishButton; below it gets the listener built
		// with argument 1.
		prevButton = findViewById(R.id.finishButton);

		questions = new ArrayList<>();

		userAnswers = new ArrayList<>();

		// Add questions
		questions.add(new Question(
				"1. Which foot pedal is found on your right?",
				new String[]{"Clutch","Accelerator", "Brakes"},
				1,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"2. In the event of a head-on collision, how can you prevent yourself from injuries?",
				new String[]{"Wear seatbelt", "Use airbags", "Pray"},
				1,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"3. When driving, how often should you check your mirrors?",
				new String[]{"Every 5 Seconds","Every 10 Seconds","Every 8 Seconds"},
				1,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"4. If you check your rear view mirror and see an aeroplane in the sky…",
				new String[]{"Adjust the mirror","Do nothing","Increase speed"},
				1,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"5. A faulty steering has how many degrees of free play?",
				new String[]{"90 Degrees","45 Degrees","25 Degrees"},
				1,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		// This is list position 5. The leading number in each text is plain text and does not
		// track list position, and list position is all that questionIndex uses.
		questions.add(new Question(
				"5. Before reversing a vehicle from a parking place I must?",
				new String[]{"Adjust the rear view mirror", "Hoot to alert other drivers", "Check underneath the car"},
				2,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"6. In emergency, we use…",
				new String[]{"Hooter","Accelerator","Brakes"},
				2,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"7. Which vehicle does not have a reverse gear?",
				new String[]{"Tractor","Motor-cycle","Combine Harvester"},
				1,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"8. Which foot pedal is found on your right?",
				new String[]{"Clutch", "Accelerator", "Hand Brake"},
				1,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"10. When a vehicle starts skidding I should   …",
				new String[]{"Brake harder", "Increase speed", "Release brakes"},
				2,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"11. What is the use of the hand brake or parking brake?",
				new String[]{"To keep the vehicle stationary", "To reduce speed", "To hold the car still when it is halted or parked"},
				2,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"17. What is the use of the clutch pedal?",
				new String[]{"To increase speed", "To feed Fuel and Air to the engine", "Changing gears without making noise"},
				2,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"18. When parked on such an incline …",
				new String[]{"Engage high gear and turn steering wheel towards the curb", "Engage low gear, apply handbrake", "Engage reverse, apply handbrake"},
				2,
				R.drawable.parked_on_incline,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"19. When going down a long descent, keeping clutch down too long can cause …",
				new String[]{"Brake overheating", "Car can lose control", "More fuel consumption"},
				0,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));
		questions.add(new Question(
				"20. When going down a hill…",
				new String[]{"Engage to a lower gear", "Check your rear view mirror", "Engage a fast gear"},
				0,
				R.drawable.no_picture,
				"ALL VEHICLES SHALL: \n(a) WHERE THERE IS A 'STOP' LINE, STOP BEHIND SUCH LINE; \n(b) WHERE THERE IS NO 'STOP' LINE, STOP IN SUCH A POSITION THAT THE FRONT OF THE VEHICLE WILL NOT ENCROACH ON THE PATH OF TRAFFIC COMING FROM ANY OTHER DIRECTION."));

		// This needs the views and the filled list from the steps above. questionIndex is still 0
		// here, so the first entry is drawn before the countdown begins.
		showQuestion();

		// 8 minutes is 480000 ms. start() returns the timer itself, so the field holds the running
		// instance that finishQuiz and onDestroy cancel. The 1 is the same value each
		// SelectionClickListener gets in showQuestion; DiagramTest1 passes 2 and DiagramTest2
		// passes 3.
		timer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), 1).start();

		// Both buttons share one listener class and differ only in the 0 (next) or 1 (previous)
		// argument. They are attached after timer is set, because the finish path cancels it.
		nextButton.setOnClickListener(new ControlsNavListener(this, 0));
		prevButton.setOnClickListener(new ControlsNavListener(this, 1));
	}

	/**
	 * Rebuilds the whole answer area for the entry at questionIndex: the text and picture first,
	 * then one card per option in option order. Every card starts with the option_unselected color
	 * and a hidden check mark, so a highlight from an earlier visit to the same question is not
	 * redrawn here. Callers set questionIndex before calling.
	 */
	public final void showQuestion()
	{
		Question q = questions.get(questionIndex);
		questionText.setText(q.text);

		// Set image for the question
		int imageResId = q.imageResId;
		questionImage.setVisibility(View.VISIBLE);
		questionImage.setImageResource(imageResId);

		// Clearing first keeps new cards from stacking under the previous question's cards. Every
		// entry has three options, so each call leaves exactly three cards.
		answersContainer.removeAllViews();

		// Add answers dynamically using CardView for each option
		for(int i = 0; i < q.options.length; i++)
		{
			// CardView for each answer option
			CardView cardView = new CardView(this, null);

			// Set layout parameters for CardView (margin and size)
			LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// LayoutParams margins are raw pixels, not density-independent units. So are the
			// corner radius and elevation below, so the spacing looks smaller on denser screens.
			cardLayoutParams.setMargins(0, 16, 0, 16); // Margin between answer cards
			cardView.setLayoutParams(cardLayoutParams);
			cardView.setRadius(12); // Rounded corners
			cardView.setCardElevation(6);
			cardView.setCardBackgroundColor(getResources().getColor(R.color.option_unselected)); // Set background color

			// Inner layout for holding TextView and ImageView
			LinearLayout innerLayout = new LinearLayout(this);
			innerLayout.setOrientation(LinearLayout.HORIZONTAL);
			innerLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			// TextView for answer text
			TextView answerText = new TextView(this);
			// options[i] lines up with the index i given to the click listener, so each card's
			// listener receives the position of the option it shows.
			answerText.setText(q.options[i]);
			answerText.setPadding(16, 8, 16, 8);
			answerText.setTextSize(18);
			answerText.setTextColor(getResources().getColor(android.R.color.black));
			answerText.setGravity(4);
			// With ellipsizing off, text longer than three lines is cut after the third line with
			// no "…" marker.
			answerText.setMaxLines(3);
			answerText.setEllipsize(null); // Enable wrapping to the next line
			answerText.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			// ImageView for the end of the CardView
			ImageView answerIcon = new ImageView(this);
			answerIcon.setImageResource(R.drawable.check_mark);
			// GONE rather than INVISIBLE: the hidden icon takes no room, so the text can use the
			// whole row.
			answerIcon.setVisibility(View.GONE);
			// The icon is added to innerLayout only after this call returns, so it sits after
			// anything this call places there.
			OptionRow.sizeIconAndAddText(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					answerIcon,
					innerLayout, answerText);

			// Add ImageView to inner layout
			innerLayout.addView(answerIcon);

			// Add the inner layout to CardView
			cardView.addView(innerLayout);

			// Set click listener for selecting the answer
			innerLayout.setOnClickListener(new SelectionClickListener(this, i, cardView, answerIcon, 1));

			// Add CardView to answers container
			answersContainer.addView(cardView);
		}
	}




	/**
	 * Cancelling first stops the countdown from running on after the quiz has ended. The Intent
	 * then carries all result data, and finish() removes this screen, so Back from the results
	 * does not return to the finished quiz.
	 */
	public final void finishQuiz()
	{
		timer.cancel();
		Intent intent = new Intent(this, ResultsActivity.class);
		intent.putExtra("score", score);
		// 15 here. Taking it from the list size keeps it right when entries are added or removed.
		intent.putExtra("totalQuestions", questions.size());
		// An ArrayList matches the Serializable overload of putExtra.
		intent.putExtra("userAnswers", userAnswers);
		// toArray with an empty Question[0] returns a new array of the right length. The cast
		// selects the Serializable overload, since every Java array is Serializable.
		intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
		startActivity(intent);
		finish();
	}

	@Override
	public final void onDestroy() {
		// When finishQuiz has already cancelled the countdown, this second cancel has no further
		// effect.
		super.onDestroy();
		// Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
		// so it opens no results for a quiz that was left.
		timer.cancel();
	}
}
