/*
 * A shared id/name row built by four constructors, each filling a different subset of fields.
 * Every field a constructor skips keeps its default: 0, null or false.
 */
package com.sytelio.rephillips.model;

/**
 * An id/name row (group, store, region, competitor, POSM item). qty, path, statuscamera, status
 * and size are screen state set by the app, not sent by the server.
 */
public class ModelGeneral {
    int id;
    String name;
    String group;
    String qty;
    String path;
    int statuscamera;
    /**
     * No constructor or setter here sets status or group, so they stay at false and null.
     */
    boolean status;
    int size;

    /**
     * Leaves id at 0, so getId cannot tell this row apart from one whose id really is 0.
     */
    public ModelGeneral(String name) {
        this.name = name;
    }

    public ModelGeneral(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ModelGeneral(int id, String name, int size) {
        this.id = id;
        this.name = name;
        this.size = size;
    }

    /**
     * Differs from the (int, String, int) constructor only by the type of its last argument.
     * Passing a String picks this one, which fills qty and path and leaves name null.
     */
    public ModelGeneral(int id, String qty, String path) {
        this.id = id;
        this.qty = qty;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStatuscamera() {
        return statuscamera;
    }

    public void setStatuscamera(int statuscamera) {
        this.statuscamera = statuscamera;
    }

    public boolean isStatus() {
        return status;
    }

    public int getSize() {
        return size;
    }
}
