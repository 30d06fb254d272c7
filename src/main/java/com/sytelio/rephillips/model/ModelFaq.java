/*
 * A question and its answer, both text, with getters and no setters.
 */
package com.sytelio.rephillips.model;

/**
 * answer is HTML.
 */
public class ModelFaq {
    String question;
    String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
