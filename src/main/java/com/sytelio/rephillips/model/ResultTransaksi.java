package com.sytelio.rephillips.model;

/**
 * Reply of the posting calls. id_transaksi is the id of the stored transaction.
 */
public class ResultTransaksi {
    boolean status;
    String message;
    int id_transaksi;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getId_transaksi() {
        return id_transaksi;
    }
}
