package com.sytelio.rephillips.model;

/**
 * A guideline document. file is its URL; hasRead is 1 once read.
 */
public class ModelInfo {
    int id;
    String file;
    String subject;
    String date;
    int hasRead;

    public int getId() {
        return id;
    }

    public String getFile() {
        return file;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }

    public int getHasRead() {
        return hasRead;
    }
}
