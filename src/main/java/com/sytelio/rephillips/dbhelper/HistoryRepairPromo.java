/*
 * Realm row for one promo report kept on the device. It holds store and transaction ids, promo
 * type and notes, promo period, photo reference, user and store names, date, time, a store string
 * and a list of RealmProductId entries. Among the dbhelper classes it is the one where every field
 * has both a getter and a setter, so a row can be filled step by step after construction.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Offline promo report. The fields are those of io.realm.HistoryRepairPromoRealmProxy, which
 * overrides every getter and setter.
 */
public class HistoryRepairPromo extends RealmObject {
    private int store_id;
    private int id_transaksi;
    private String promo_type;
    private String information;
    private String start_period;
    private String end_period;
    private String photo;
    private String datetime;
    private String nama;
    private String toko;
    private String date;
    private String time;
    /**
     * store is a String separate from toko. The constructor takes toko before date and time, and
     * store after them, so the two names are easy to swap.
     */
    private String store;
    private boolean status;
    /**
     * This is a to-many link to RealmProductId rows. setList replaces the list reference as a
     * whole instead of adding to it.
     */
    private RealmList<RealmProductId> list;

    public HistoryRepairPromo() {

    }

    /**
     * Leaves datetime null and status false.
     */
    public HistoryRepairPromo(int store_id, int id_transaksi, String promo_type, String information, String start_period, String end_period, String photo, String nama, String toko, String date, String time, String store, RealmList<RealmProductId> list) {
        this.store_id = store_id;
        this.id_transaksi = id_transaksi;
        this.promo_type = promo_type;
        this.information = information;
        this.start_period = start_period;
        this.end_period = end_period;
        this.photo = photo;
        this.nama = nama;
        this.toko = toko;
        this.date = date;
        this.time = time;
        this.store = store;
        this.list = list;
    }

    public int getStore_id() {
        return store_id;
    }

    /**
     * Each setter writes one field with no checks, so negative ids or null strings are stored
     * exactly as given.
     */
    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getId_transaksi() {
        return id_transaksi;
    }

    public void setId_transaksi(int id_transaksi) {
        this.id_transaksi = id_transaksi;
    }

    public String getPromo_type() {
        return promo_type;
    }

    public void setPromo_type(String promo_type) {
        this.promo_type = promo_type;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getStart_period() {
        return start_period;
    }

    public void setStart_period(String start_period) {
        this.start_period = start_period;
    }

    public String getEnd_period() {
        return end_period;
    }

    public void setEnd_period(String end_period) {
        this.end_period = end_period;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getToko() {
        return toko;
    }

    public void setToko(String toko) {
        this.toko = toko;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns the held RealmList itself, not a copy, so adding to it changes this row's list. For
     * a managed row, that change needs an open write transaction.
     */
    public RealmList<RealmProductId> getList() {
        return list;
    }

    public void setList(RealmList<RealmProductId> list) {
        this.list = list;
    }
}
