/*
 * Carries one person's identity (id, nik, name, area) together with five target/actual pairs:
 * call, sales, sales_pf, effective_call and active_outlet. The three filling constructors cover
 * different subsets of these pairs, and any pair a constructor omits stays 0.0. A consumer
 * therefore cannot tell an omitted pair from a real zero. Accessors pass values through unchanged.
 */
package com.sytelio.rephillips.model;

public class ResponseAchievementSalesman {
    /**
     * id is an int and nik is a String; both are stored as given, with no format or uniqueness
     * check.
     */
    int id;
    String nik;
    String name;
    String area;
    /**
     * All metrics are doubles, so counts such as calls are held as floating-point values; integer
     * inputs are represented exactly up to 2^53.
     */
    double target_call;
    double actual_call;
    double target_sales;
    double actual_sales;
    double target_sales_pf;
    double actual_sales_pf;
    double target_effective_call;
    double actual_effective_call;
    double target_active_outlet;
    double actual_active_outlet;

    /**
     * Parameter order differs from field order: sales and sales_pf come first, then call,
     * effective_call and active_outlet. Passing values in field order would therefore put call
     * figures into the sales fields. This is the only constructor that sets all five pairs.
     */
    public ResponseAchievementSalesman(int id, String nik, String name, String area, double target_sales, double actual_sales, double target_sales_pf, double actual_sales_pf, double target_call, double actual_call, double target_effective_call, double actual_effective_call, double target_active_outlet, double actual_active_outlet) {
        this.id = id;
        this.nik = nik;
        this.name = name;
        this.area = area;
        this.target_sales = target_sales;
        this.actual_sales = actual_sales;
        this.target_sales_pf = target_sales_pf;
        this.actual_sales_pf = actual_sales_pf;
        this.target_call = target_call;
        this.actual_call = actual_call;
        this.target_effective_call = target_effective_call;
        this.actual_effective_call = actual_effective_call;
        this.target_active_outlet = target_active_outlet;
        this.actual_active_outlet = actual_active_outlet;
    }

    public double getTarget_active_outlet() {
        return target_active_outlet;
    }

    public void setTarget_active_outlet(double target_active_outlet) {
        this.target_active_outlet = target_active_outlet;
    }

    public double getActual_active_outlet() {
        return actual_active_outlet;
    }

    public void setActual_active_outlet(double actual_active_outlet) {
        this.actual_active_outlet = actual_active_outlet;
    }

    public double getTarget_effective_call() {
        return target_effective_call;
    }

    public void setTarget_effective_call(double target_effective_call) {
        this.target_effective_call = target_effective_call;
    }

    public double getActual_effective_call() {
        return actual_effective_call;
    }

    public void setActual_effective_call(double actual_effective_call) {
        this.actual_effective_call = actual_effective_call;
    }

    /**
     * Sets the identity fields and the call pair only; the sales, sales_pf, effective_call and
     * active_outlet figures remain 0.0.
     */
    public ResponseAchievementSalesman(int id, String nik, String name, String area, double target_call, double actual_call) {
        this.id = id;
        this.nik = nik;
        this.name = name;
        this.area = area;
        this.target_call = target_call;
        this.actual_call = actual_call;
    }

    public double getTarget_call() {
        return target_call;
    }

    public void setTarget_call(double target_call) {
        this.target_call = target_call;
    }

    public double getActual_call() {
        return actual_call;
    }

    public void setActual_call(double actual_call) {
        this.actual_call = actual_call;
    }

    /**
     * Leaves id at 0, the four strings null and every figure at 0.0.
     */
    public ResponseAchievementSalesman() {
    }

    /**
     * Sets the identity fields plus the sales and sales_pf pairs; call, effective_call and
     * active_outlet stay 0.0. Its parameter types match the first eight of the 14-argument
     * constructor, so a call that drops the six trailing arguments compiles against this one
     * instead of failing.
     */
    public ResponseAchievementSalesman(int id, String nik, String name, String area, double target_sales, double actual_sales, double target_sales_pf, double actual_sales_pf) {
        this.id = id;
        this.nik = nik;
        this.name = name;
        this.area = area;
        this.target_sales = target_sales;
        this.actual_sales = actual_sales;
        this.target_sales_pf = target_sales_pf;
        this.actual_sales_pf = actual_sales_pf;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getTarget_sales() {
        return target_sales;
    }

    public void setTarget_sales(double target_sales) {
        this.target_sales = target_sales;
    }

    public double getActual_sales() {
        return actual_sales;
    }

    public void setActual_sales(double actual_sales) {
        this.actual_sales = actual_sales;
    }

    public double getTarget_sales_pf() {
        return target_sales_pf;
    }

    public void setTarget_sales_pf(double target_sales_pf) {
        this.target_sales_pf = target_sales_pf;
    }

    public double getActual_sales_pf() {
        return actual_sales_pf;
    }

    public void setActual_sales_pf(double actual_sales_pf) {
        this.actual_sales_pf = actual_sales_pf;
    }
}
