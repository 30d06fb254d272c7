/*
 * Holds one question string with its int id and an int feedbackCategory_id. The single constructor
 * requires all three, so there is no empty instance; setters allow each value to change
 * afterwards.
 */
package com.sytelio.rephillips.model;

public class ModelQuestionFeedback {

    int id;
    int feedbackCategory_id;
    String question;

    public ModelQuestionFeedback(int id, int feedbackCategory_id, String question) {
        this.id = id;
        this.feedbackCategory_id = feedbackCategory_id;
        this.question = question;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFeedbackCategory_id() {
        return feedbackCategory_id;
    }

    public void setFeedbackCategory_id(int feedbackCategory_id) {
        this.feedbackCategory_id = feedbackCategory_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
