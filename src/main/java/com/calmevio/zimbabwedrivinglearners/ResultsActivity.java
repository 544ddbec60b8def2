package com.calmevio.zimbabwedrivinglearners;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import f.h;

import app.quiz.Question;

import java.util.ArrayList;

/**
 * Shows the outcome of a quiz. Everything it shows comes from the extras its finishQuiz puts on
 * the Intent; the score is counted here from the questions and the given answers.
 */
public class ResultsActivity extends h {
    public TextView scoreText, percentageText, commentText;
    public LinearLayout answersContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        getWindow().setStatusBarColor(getResources().getColor(R.color.results_status_bar));

        // Initialize views
        scoreText = findViewById(R.id.scoreText);
        percentageText = findViewById(R.id.percentageText);
        commentText = findViewById(R.id.commentText);
        answersContainer = findViewById(R.id.answersContainer);

        // Get the data from Intent
        Intent intent = getIntent();
        // These keys must match the ones written in finishQuiz. questions arrives as a Question[].
        // userAnswers arrives as an ArrayList<Integer> with one entry per question, in the same
        // order.
        int totalQuestions = intent.getIntExtra("totalQuestions", 0);
        ArrayList<Integer> userAnswers = (ArrayList<Integer>) intent.getSerializableExtra("userAnswers");
        Question[] questions = (Question[]) intent.getSerializableExtra("questions");
        // The score is the number of questions whose given answer equals the key, as the rows below
        // show, so a question passed again or changed after going back counts once, as it stands.
        int score = 0;
        for (int i = 0; i < questions.length && i < userAnswers.size(); i++) {
            if (userAnswers.get(i) != null && userAnswers.get(i) == questions[i].correctAnswer) score++;
        }

        // Calculate percentage
        double percentage = (score / (double) totalQuestions) * 100;

        // Determine comment based on percentage
        String comment;
        // The cast to double avoids integer division, so 4 of 5 gives 80.0, not 0. Thresholds are
        // checked highest first: 9 of 10 (90.0) lands on "Good" and anything under 88 fails. In a
        // five-question quiz one wrong answer already fails.
        if (percentage >= 96) {
            comment = "Excellent";
        } else if (percentage >= 92) {
            comment = "Very Good";
        } else if (percentage >= 88) {
            comment = "Good";
        } else {
            comment = "You Failed, try again";
        }

        // Display score, percentage, and comment
        scoreText.setText("Score: " + score + "/" + totalQuestions);
        // %% prints a literal percent sign, so 90.0 shows as "Percentage: 90.00%". The decimal
        // separator follows the default locale.
        percentageText.setText(String.format("Percentage: %.2f%%", percentage));
        commentText.setText("Comment: " + comment);

        // Display the answers
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < questions.length; i++) {
            Question question = questions[i];
            // attachToRoot is false, so the item takes answersContainer's layout params without
            // being added. addView below is the only place it joins the container.
            View answerView = inflater.inflate(R.layout.answer_item, answersContainer, false);

            TextView questionText = answerView.findViewById(R.id.questionText);
            TextView yourAnswerText = answerView.findViewById(R.id.yourAnswerText);
            TextView correctAnswerText = answerView.findViewById(R.id.correctAnswerText);

            questionText.setText(question.text);

            // A question left unanswered when the time ran out (no entry, or -1) shows as not answered.
            int given = i < userAnswers.size() && userAnswers.get(i) != null ? userAnswers.get(i) : -1;
            String yourAnswer = given >= 0 ? question.options[given] : "Not answered";
            String correctAnswer = question.options[question.correctAnswer];

            yourAnswerText.setText("Your Answer: " + yourAnswer);
            correctAnswerText.setText("Correct Answer: " + correctAnswer);

            // Color coding based on correctness
            if (given == question.correctAnswer) {
                yourAnswerText.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
            } else {
                yourAnswerText.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            }

            // Add the answer item to the container
            answersContainer.addView(answerView);
        }
    }
}
