package com.sytelio.rephillips.model;

/**
 * A quiz. link is the page opened in the quiz screen; hasRead is 1 once opened.
 */
public class ModelQuiz {
    int id;
    String title;
    String target;
    String date;
    String link;
    int hasRead;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTarget() {
        return target;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    public int getHasRead() {
        return hasRead;
    }
}
