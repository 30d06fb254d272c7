/*
 * Holds a boolean status, an int id_attendance and a message string, all set together by the only
 * constructor and changeable afterwards through setters. getStatus reads the boolean with a get
 * prefix rather than is.
 */
package com.sytelio.rephillips.model;

public class ModelApproval {

    boolean status;
    int id_attendance;
    String message;

    public ModelApproval(boolean status, int id_attendance, String message) {
        this.status = status;
        this.id_attendance = id_attendance;
        this.message = message;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getId_attendance() {
        return id_attendance;
    }

    public void setId_attendance(int id_attendance) {
        this.id_attendance = id_attendance;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
