/*
 * Carries one store's target and actual figures: an overall pair, a target/actual pair for each of
 * da, pc and mcc, and a further pair for each of pf_da, pf_pc and pf_mcc. The class only stores
 * these doubles and computes nothing from them. The no-argument constructor leaves every figure at
 * 0.0 and the strings null, while the full constructor sets all seventeen fields at once.
 */
package com.sytelio.rephillips.model;

public class ModelAchievDetail {
    /**
     * Integer key of the store row, kept apart from the string store_id below; both are stored as
     * given, with no check that they agree.
     */
    int id_store;
    String store_name;
    String store_id;
    /**
     * Overall pair; nothing in this class checks how it relates to the suffixed pairs below.
     */
    double target;
    double actual;
    double target_da;
    double actual_da;
    double target_pc;
    double actual_pc;
    double target_mcc;
    double actual_mcc;
    /**
     * The pf_ pairs are separate fields from the plain da, pc and mcc pairs above and are set
     * independently by their own setters.
     */
    double target_pf_da;
    double actual_pf_da;
    double target_pf_pc;
    double actual_pf_pc;
    double target_pf_mcc;
    double actual_pf_mcc;


    /**
     * Leaves every double at 0.0, so a detail built this way and filled only partly reports zero
     * for any pair never set.
     */
    public ModelAchievDetail() {
    }

    /**
     * Takes seventeen positional arguments in field order, fourteen of them double. Passing two
     * doubles in swapped order still compiles and stores each in the other's field: giving actual
     * before target for a row with target 100.0 and actual 80.0 would make getTarget return 80.0.
     */
    public ModelAchievDetail(int id_store, String store_name, String store_id, double target, double actual, double target_da, double actual_da, double target_pc, double actual_pc, double target_mcc, double actual_mcc, double target_pf_da, double actual_pf_da, double target_pf_pc, double actual_pf_pc, double target_pf_mcc, double actual_pf_mcc) {
        this.id_store = id_store;
        this.store_name = store_name;
        this.store_id = store_id;
        this.target = target;
        this.actual = actual;
        this.target_da = target_da;
        this.actual_da = actual_da;
        this.target_pc = target_pc;
        this.actual_pc = actual_pc;
        this.target_mcc = target_mcc;
        this.actual_mcc = actual_mcc;
        this.target_pf_da = target_pf_da;
        this.actual_pf_da = actual_pf_da;
        this.target_pf_pc = target_pf_pc;
        this.actual_pf_pc = actual_pf_pc;
        this.target_pf_mcc = target_pf_mcc;
        this.actual_pf_mcc = actual_pf_mcc;
    }

    public int getId_store() {
        return id_store;
    }

    public void setId_store(int id_store) {
        this.id_store = id_store;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public double getTarget() {
        return target;
    }

    public void setTarget(double target) {
        this.target = target;
    }

    public double getActual() {
        return actual;
    }

    public void setActual(double actual) {
        this.actual = actual;
    }

    public double getTarget_da() {
        return target_da;
    }

    public void setTarget_da(double target_da) {
        this.target_da = target_da;
    }

    public double getActual_da() {
        return actual_da;
    }

    public void setActual_da(double actual_da) {
        this.actual_da = actual_da;
    }

    public double getTarget_pc() {
        return target_pc;
    }

    public void setTarget_pc(double target_pc) {
        this.target_pc = target_pc;
    }

    public double getActual_pc() {
        return actual_pc;
    }

    public void setActual_pc(double actual_pc) {
        this.actual_pc = actual_pc;
    }

    public double getTarget_mcc() {
        return target_mcc;
    }

    public void setTarget_mcc(double target_mcc) {
        this.target_mcc = target_mcc;
    }

    public double getActual_mcc() {
        return actual_mcc;
    }

    public void setActual_mcc(double actual_mcc) {
        this.actual_mcc = actual_mcc;
    }

    public double getTarget_pf_da() {
        return target_pf_da;
    }

    public void setTarget_pf_da(double target_pf_da) {
        this.target_pf_da = target_pf_da;
    }

    public double getActual_pf_da() {
        return actual_pf_da;
    }

    public void setActual_pf_da(double actual_pf_da) {
        this.actual_pf_da = actual_pf_da;
    }

    public double getTarget_pf_pc() {
        return target_pf_pc;
    }

    public void setTarget_pf_pc(double target_pf_pc) {
        this.target_pf_pc = target_pf_pc;
    }

    public double getActual_pf_pc() {
        return actual_pf_pc;
    }

    public void setActual_pf_pc(double actual_pf_pc) {
        this.actual_pf_pc = actual_pf_pc;
    }

    public double getTarget_pf_mcc() {
        return target_pf_mcc;
    }

    public void setTarget_pf_mcc(double target_pf_mcc) {
        this.target_pf_mcc = target_pf_mcc;
    }

    public double getActual_pf_mcc() {
        return actual_pf_mcc;
    }

    public void setActual_pf_mcc(double actual_pf_mcc) {
        this.actual_pf_mcc = actual_pf_mcc;
    }
}
