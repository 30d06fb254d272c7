package com.sytelio.rephillips.model;

/**
 * A feedback category for one promoter. status is 0 while open and 1 once answered.
 */
public class ModelPromoterFeedback {
    int id;
    String name;
    int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
