/*
 * Runs a 12-question diagram quiz against an 8-minute countdown, one question at a time. onCreate
 * binds the views, builds the list in fixed order, draws entry 0, starts QuizCountdown with the
 * value 3 and wires next and previous through DiagramTest2NavListener. showQuestion redraws the
 * text, picture and option cards for questionIndex, and each card gets a SelectionClickListener
 * that carries the same 3. finishQuiz stops the countdown, sends score, question total,
 * userAnswers and the questions as an array to ResultsActivity, then closes the screen; onDestroy
 * also stops the countdown when the screen is torn down.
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

import app.quiz.DiagramTest2NavListener;
import app.quiz.QuizCountdown;
import app.quiz.Question;
import app.quiz.SelectionClickListener;
import f.h;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DiagramTest2 extends h
{
	public static final int defaultValue = 0;
	public TextView questionText, timerText;
	public ImageView questionImage;
	public LinearLayout answersContainer;
	public Button nextButton, prevButton;
	public CountDownTimer timer;
	/**
	 * Order is fixed in onCreate. diagram_18, diagram_24 and diagram_26 are each used by two
	 * entries, so a picture alone does not identify a question.
	 */
	public ArrayList<Question> questions;
	public ArrayList<Integer> userAnswers;
	/**
	 * Zero-based into questions. With 12 entries it must stay within 0 to 11, or the get call in
	 * showQuestion throws.
	 */
	public int questionIndex = 0;
	/**
	 * Starts at 0; in this class it is only read, by finishQuiz.
	 */
	public int score = 0;


	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This has to come before findViewById, which returns null until the layout is in place.
		setContentView(R.layout.activity_diagram_test2);
		getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_primary));

		questionText = findViewById(R.id.questionText);
		timerText = findViewById(R.id.timerText);
		questionImage = findViewById(R.id.questionImage);
		answersContainer = findViewById(R.id.answersContainer);
		nextButton = findViewById(R.id.nextButton);
		// prevButton is the view with id finishButton; it receives the listener built with
		// argument 1.
		prevButton = findViewById(R.id.finishButton);

		questions = new ArrayList<>();

		userAnswers = new ArrayList<>();

		// Add questions
		questions.add(new Question(
				"1. Which car Has the Right of Way?",
				new String[]{"Car A","Car B", "None"},
				0,
				R.drawable.diagram_10,
				"Download the Pro Version for more"));
		questions.add(new Question(
				"2. Which car has the right of way?",
				new String[]{"Car C","Car B", "Car A"},
				0,
				R.drawable.diagram_15,
				"Download the Pro Version for more"));
		questions.add(new Question(
				"3. Which car goes last?",
				new String[]{"Car A","Car B", "None"},
				0,
				R.drawable.diagram_18,
				"Download the Pro Version for more"));
		questions.add(new Question(
				"4. Which car must stop?",
				new String[]{"Car A", "Car B", "None"},
				1,
				R.drawable.diagram_24,
				"Download the Pro Version for more"));
		questions.add(new Question(
				"5. Which car must give the right of way?",
				new String[]{"Car A","Car B", "None"},
				0,
				R.drawable.diagram_14,
				"Download the Pro Version for more"));
		questions.add(new Question(
				"6. Which car must give the right of way?",
				new String[]{"Car A","Car B", "None"},
				0,
				R.drawable.diagram_18,
				"Download the Pro Version for more"));
		questions.add(new Question(
				"7. Which car goes first?",
				new String[]{"Car A", "Car B", "None"},
				0,
				R.drawable.diagram_26,
				"Download the Pro Version for more"));
		questions.add(new Question(
				"8. Which car must stop?",
				new String[]{"Car A", "Car B", "Both of them"},
				0,
				R.drawable.diagram_02,
				"Download the Pro Version for more"));
		questions.add(new Question(
				"9. Which car is breaking the law, assuming all vehicles are moving?",
				new String[]{"Car A and Car B", "Car Car C only", "Car A and Car C"},
				2,
				R.drawable.diagram_04,
				"Download the Pro Version for more"));
		questions.add(new Question(
				"10. Which car goes first?",
				new String[]{"Car A", "Car B", "None of them"},
				0,
				R.drawable.diagram_26,
				"Download the Pro Version for more"));
		questions.add(new Question(
				"11. Which car must give the right of way?",
				new String[]{"Car A", "Car B", "None"},
				1,
				R.drawable.diagram_24,
				"Download the Pro Version for more"));
		questions.add(new Question(
				"12. Which car has the right of way?",
				new String[]{"Car B", "Car C", "None"},
				0,
				R.drawable.diagram_34,
				"Download the Pro Version for more"));

		// Runs with questionIndex still 0 and needs the views and list above, so the first entry
		// shows before the countdown begins.
		showQuestion();

		// 8 minutes is 480000 ms. start() hands back the timer itself, which finishQuiz and
		// onDestroy later cancel.
		timer = new QuizCountdown(this, TimeUnit.MINUTES.toMillis(8), 3).start();

		// Listeners are attached after timer is set, because the finish path cancels it. 0 goes on
		// the next button and 1 on the previous button.
		nextButton.setOnClickListener(new DiagramTest2NavListener(this, 0));
		prevButton.setOnClickListener(new DiagramTest2NavListener(this, 1));
	}

	/**
	 * Callers change questionIndex first, then call this to draw that entry from scratch. Cards
	 * come back unselected, so an earlier pick is not shown again by this method.
	 */
	public final void showQuestion()
	{
		Question q = questions.get(questionIndex);
		questionText.setText(q.text);

		// Set image for the question
		int imageResId = q.imageResId;
		questionImage.setVisibility(View.VISIBLE);
		questionImage.setImageResource(imageResId);

		// Without this, each redraw would add three more cards below the old ones.
		answersContainer.removeAllViews();

		// Add answers dynamically using CardView for each option
		for(int i = 0; i < q.options.length; i++)
		{
			// CardView for each answer option
			CardView cardView = new CardView(this, null);

			// Set layout parameters for CardView (margin and size)
			LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// These are pixel values, as are the radius and elevation that follow.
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
			answerText.setText(q.options[i]);
			answerText.setPadding(16, 8, 16, 8);
			answerText.setTextSize(18);
			answerText.setTextColor(getResources().getColor(android.R.color.black));
			answerText.setGravity(4);
			answerText.setMaxLines(3);
			// With no ellipsis, anything past the third line is simply cut off.
			answerText.setEllipsize(null); // Enable wrapping to the next line
			answerText.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			// ImageView for the end of the CardView
			ImageView answerIcon = new ImageView(this);
			answerIcon.setImageResource(R.drawable.check_mark);
			// GONE leaves no gap for the icon until it is made visible.
			answerIcon.setVisibility(View.GONE); // Initially hidden
			// The icon is added after this call, so it follows whatever the call puts into
			// innerLayout.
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
			innerLayout.setOnClickListener(new SelectionClickListener(this, i, cardView, answerIcon, 3));

			// Add CardView to answers container
			answersContainer.addView(cardView);
		}
	}




	/**
	 * The countdown is cancelled before anything else so it stops once the quiz ends. finish()
	 * after startActivity drops this screen from the back stack.
	 */
	public final void finishQuiz()
	{
		timer.cancel();
		Intent intent = new Intent(this, ResultsActivity.class);
		intent.putExtra("score", score);
		// 12 for this list, read from its size.
		intent.putExtra("totalQuestions", questions.size());
		intent.putExtra("userAnswers", userAnswers);
		// The array cast selects the Serializable overload of putExtra.
		intent.putExtra("questions", (Serializable) questions.toArray(new Question[0]));
		startActivity(intent);
		finish();
	}

	@Override
	public final void onDestroy() {
		// Cancelling again after finishQuiz has no further effect.
		super.onDestroy();
		// Back or a recreation can end the screen before the quiz ends: the countdown stops with it,
		// so it opens no results for a quiz that was left.
		timer.cancel();
	}
}
