/*
 * A promoter's identity, status and photo, with actual and target figures as doubles, read only
 * through getters.
 */
package com.sytelio.rephillips.model;

public class ModelPromoterAchievement {
    int id;
    String name;
    String nik;
    String role;
    String status;
    String photo;
    /**
     * Both default to 0.0, so a ratio actual/target must handle a zero target: 5/0 gives Infinity
     * and 0/0 gives NaN.
     */
    double actual;
    double target;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNik() {
        return nik;
    }

    public String getRole() {
        return role;
    }

    public String getStatus() {
        return status;
    }

    public String getPhoto() {
        return photo;
    }

    public double getActual() {
        return actual;
    }

    public double getTarget() {
        return target;
    }
}
