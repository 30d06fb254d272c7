package com.sytelio.rephillips.model;

/**
 * A supervisor row, used both for the attendance lists and for the supervisor achievement lists
 * (actual and target are only filled by the latter).
 */
public class ModelAbsenDM {
    int id;
    String name;
    String nik;
    String area;
    String region;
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

    public String getArea() {
        return area;
    }

    public String getRegion() {
        return region;
    }

    public double getActual() {
        return actual;
    }

    public double getTarget() {
        return target;
    }
}
