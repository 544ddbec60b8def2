/*
 * Holds one quiz question as an immutable value. The nav listeners read correctAnswer and compare
 * it with the option index stored for that question.
 */
package app.quiz;

import java.io.Serializable;

/**
 * One quiz question: its text, the options, the zero-based index of the correct option, the
 * image shown with it and the explanation. Serializable, because every screen hands its questions
 * to ResultsActivity as a Question[] extra.
 */
public final class Question implements Serializable {
    public final String text;
    public final String[] options;
    /**
     * Must be a valid index into options. Nothing here checks it, and a stored answer counts as
     * correct only when it equals this value.
     */
    public final int correctAnswer;
    public final int imageResId;
    public final String explanation;

    public Question(String text, String[] options, int correctAnswer, int imageResId, String explanation) {
        this.text = text;
        this.options = options;
        this.correctAnswer = correctAnswer;
        this.imageResId = imageResId;
        this.explanation = explanation;
    }
}
