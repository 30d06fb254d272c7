/*
 * Bundles a boolean status, an int id_attendance and a message String into a single result; the
 * no-argument constructor yields false, 0 and null.
 */
package com.sytelio.rephillips.model;

public class ResultAbsen {
    boolean status;
    int id_attendance;
    String message;

    public ResultAbsen() {
    }

    public ResultAbsen(boolean status, int id_attendance, String message) {
        this.status = status;
        this.id_attendance = id_attendance;
        this.message = message;
    }

    /**
     * Uses the boolean getter form isX, so bean-style tools see the property under the name
     * status.
     */
    public boolean isStatus() {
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
