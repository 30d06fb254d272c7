package com.sytelio.rephillips.model;

/**
 * The user's profile. join_date is yyyy-MM-dd. message is only set in the reply of set-profile.
 */
public class ModelProfile {
    String name;
    String email;
    String photo;
    String join_date;
    String grading;
    String certificate;
    String message;

    public ModelProfile() {
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoto() {
        return photo;
    }

    public String getJoin_date() {
        return join_date;
    }

    public String getGrading() {
        return grading;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getMessage() {
        return message;
    }
}
