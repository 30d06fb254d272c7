/*
 * Holds one competitor promo report as a Realm row. It keeps the store and transaction ids,
 * competitor product and sku, promo type, notes, promo period, photo reference, capture date and
 * time, user and store names, a split year, month and day, and a competitor id. Every value
 * arrives through the full constructor. Only id and status have setters, so they are the only
 * fields this class can change after creation.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmObject;

/**
 * Offline competitor promo report. status turns true once the report is sent; id comes from
 * RealmHistoryRepair.getMaxIdCompetitor.
 */
public class HistoryCompetitor extends RealmObject {
    /**
     * Local row id. setId can replace it after construction.
     */
    private int id;
    private int store_id;
    private int id_transaksi;
    private String product_competitor;
    private String sku;
    private String promo_type;
    private String information;
    private String start_period;
    private String end_period;
    private String photo;
    private String date;
    private String time;
    private String nama;
    private String toko;
    /**
     * The no-arg constructor leaves this false; setStatus changes it later.
     */
    private boolean status;
    /**
     * year, month and day are held as separate ints beside the date string and are set
     * independently of it.
     */
    private int year;
    private int month;
    private int day;
    private int idcompetitor;

    public HistoryCompetitor() {

    }

    /**
     * Sets every field. The 19 arguments follow the declared field order, so swapping two
     * arguments of the same type, such as date and time or year and day, still compiles.
     */
    public HistoryCompetitor(int id, int store_id, int id_transaksi, String product_competitor, String sku, String promo_type, String information, String start_period, String end_period, String photo, String date, String time, String nama, String toko, boolean status, int year, int month, int day, int idcompetitor) {
        this.id = id;
        this.store_id = store_id;
        this.id_transaksi = id_transaksi;
        this.product_competitor = product_competitor;
        this.sku = sku;
        this.promo_type = promo_type;
        this.information = information;
        this.start_period = start_period;
        this.end_period = end_period;
        this.photo = photo;
        this.date = date;
        this.time = time;
        this.nama = nama;
        this.toko = toko;
        this.status = status;
        this.year = year;
        this.month = month;
        this.day = day;
        this.idcompetitor = idcompetitor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStore_id() {
        return store_id;
    }

    public int getId_transaksi() {
        return id_transaksi;
    }

    public String getProduct_competitor() {
        return product_competitor;
    }

    public String getSku() {
        return sku;
    }

    public String getPromo_type() {
        return promo_type;
    }

    public String getInformation() {
        return information;
    }

    public String getStart_period() {
        return start_period;
    }

    public String getEnd_period() {
        return end_period;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getNama() {
        return nama;
    }

    public String getToko() {
        return toko;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getIdcompetitor() {
        return idcompetitor;
    }
}
