package com.sytelio.rephillips.model;

/**
 * A promoter of the same store whom a sale can be shared with.
 */
public class ModelPartner {
    int id;
    String name;
    String nik;
    String role;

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
}
