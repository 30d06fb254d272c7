/*
 * Holds target/actual figure pairs: an overall pair, pairs suffixed da, pc and mcc, pf pairs with
 * the same suffixes, five weekly pairs, four totals and a working-day count. Nothing is computed;
 * values are only copied in through a constructor or setter and out through the matching getter.
 * The two filling constructors set different field groups and share only working_days, so an
 * instance built by one reports 0.0 for the doubles only the other sets. Callers must pick the
 * constructor that matches the figures they hold.
 */
package com.sytelio.rephillips.model;

public class ResponseAchievement {
    /**
     * Each name pairs with one other that differs only in its target_/actual_ prefix. Nothing
     * links the two values of a pair, so an actual may exceed its target or be negative without
     * complaint. Fields that are never assigned keep Java's default of 0.0.
     */
    double target, actual, target_da, actual_da, target_pc, actual_pc ,target_mcc ,actual_mcc ,target_pf_da,actual_pf_da ,target_pf_pc, actual_pf_pc,target_pf_mcc,actual_pf_mcc,target_week1,actual_week1,target_week2,actual_week2,target_week3,actual_week3,target_week4,actual_week4,target_week5,actual_week5;
    /**
     * Plain int count with no range check; zero and negative values are stored as given.
     */
    int working_days;
    /**
     * Set only by the five-argument constructor or the setters below; the 25-argument constructor
     * leaves all four at 0.0.
     */
    double total_target, total_actual, total_pf_target, total_pf_actual;

    public double getTotal_pf_target() {
        return total_pf_target;
    }

    public void setTotal_pf_target(double total_pf_target) {
        this.total_pf_target = total_pf_target;
    }

    public double getTotal_pf_actual() {
        return total_pf_actual;
    }

    public void setTotal_pf_actual(double total_pf_actual) {
        this.total_pf_actual = total_pf_actual;
    }

    /**
     * Fills only the totals and working_days, in the order total_target, total_actual,
     * total_pf_target, total_pf_actual, working_days. Every segment and weekly pair stays 0.0, so
     * summing the weekly fields of such an instance gives 0.0 rather than the totals.
     */
    public ResponseAchievement(double total_target, double total_actual, double total_pf_target, double total_pf_actual,  int working_days) {
        this.total_target = total_target;
        this.total_actual = total_actual;
        this.total_pf_target = total_pf_target;
        this.total_pf_actual = total_pf_actual;
        this.working_days = working_days;
    }

    public double getTotal_target() {
        return total_target;
    }

    public void setTotal_target(double total_target) {
        this.total_target = total_target;
    }

    public double getTotal_actual() {
        return total_actual;
    }

    public void setTotal_actual(double total_actual) {
        this.total_actual = total_actual;
    }

    /**
     * Leaves every double at 0.0 and working_days at 0, ready for filling through the setters.
     */
    public ResponseAchievement() {

    }

    /**
     * Takes 24 doubles in declaration order, each target directly before its actual, then
     * working_days. Because they share one type, swapped arguments compile silently: passing 50,
     * 40 for target_da and actual_da records a target of 50 and an actual of 40, while 40, 50
     * reverses them. The totals stay 0.0, and nothing derives them from the segment or weekly
     * values.
     */
    public ResponseAchievement(double target, double actual, double target_da, double actual_da, double target_pc, double actual_pc, double target_mcc, double actual_mcc, double target_pf_da, double actual_pf_da, double target_pf_pc, double actual_pf_pc, double target_pf_mcc, double actual_pf_mcc, double target_week1, double actual_week1, double target_week2, double actual_week2, double target_week3, double actual_week3, double target_week4, double actual_week4, double target_week5, double actual_week5, int working_days) {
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
        this.target_week1 = target_week1;
        this.actual_week1 = actual_week1;
        this.target_week2 = target_week2;
        this.actual_week2 = actual_week2;
        this.target_week3 = target_week3;
        this.actual_week3 = actual_week3;
        this.target_week4 = target_week4;
        this.actual_week4 = actual_week4;
        this.target_week5 = target_week5;
        this.actual_week5 = actual_week5;
        this.working_days = working_days;
    }

    /**
     * working_days is the one field both filling constructors set, so it is present whichever of
     * them built the instance.
     */
    public int getWorking_days() {
        return working_days;
    }

    public void setWorking_days(int working_days) {
        this.working_days = working_days;
    }

    /**
     * From here on, each accessor reads or overwrites one field directly, with no validation,
     * rounding or recalculation of other fields. Changing a weekly value, for instance, leaves
     * total_actual unchanged.
     */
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

    /**
     * The weeks are five fixed slots rather than a collection, so a period with fewer weeks leaves
     * the remaining slots holding whatever was passed, or 0.0.
     */
    public double getTarget_week1() {
        return target_week1;
    }

    public void setTarget_week1(double target_week1) {
        this.target_week1 = target_week1;
    }

    public double getActual_week1() {
        return actual_week1;
    }

    public void setActual_week1(double actual_week1) {
        this.actual_week1 = actual_week1;
    }

    public double getTarget_week2() {
        return target_week2;
    }

    public void setTarget_week2(double target_week2) {
        this.target_week2 = target_week2;
    }

    public double getActual_week2() {
        return actual_week2;
    }

    public void setActual_week2(double actual_week2) {
        this.actual_week2 = actual_week2;
    }

    public double getTarget_week3() {
        return target_week3;
    }

    public void setTarget_week3(double target_week3) {
        this.target_week3 = target_week3;
    }

    public double getActual_week3() {
        return actual_week3;
    }

    public void setActual_week3(double actual_week3) {
        this.actual_week3 = actual_week3;
    }

    public double getTarget_week4() {
        return target_week4;
    }

    public void setTarget_week4(double target_week4) {
        this.target_week4 = target_week4;
    }

    public double getActual_week4() {
        return actual_week4;
    }

    public void setActual_week4(double actual_week4) {
        this.actual_week4 = actual_week4;
    }

    public double getTarget_week5() {
        return target_week5;
    }

    public void setTarget_week5(double target_week5) {
        this.target_week5 = target_week5;
    }

    public double getActual_week5() {
        return actual_week5;
    }

    public void setActual_week5(double actual_week5) {
        this.actual_week5 = actual_week5;
    }
}
