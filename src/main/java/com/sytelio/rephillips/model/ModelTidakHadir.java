package com.sytelio.rephillips.model;

/**
 * One day not attended. date starts with yyyy-MM-dd.
 */
public class ModelTidakHadir {
    String date;
    String status;

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
