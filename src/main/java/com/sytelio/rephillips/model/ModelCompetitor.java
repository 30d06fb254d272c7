/*
 * Stores one record made only of String fields, including periode_mulai and periode_selesai, which
 * are kept as unparsed text. Of the two filling constructors, only the ten-argument one sets group
 * and Image_path. A record from the eight-argument or empty constructor therefore has a null group
 * and an empty image path.
 */
package com.sytelio.rephillips.model;

public class ModelCompetitor {
    private String id, mode,daftar_product,sku,jenis_promo,keterangan,periode_mulai,periode_selesai,group;
    /**
     * Starts as an empty string, so getImage_path returns "" rather than null unless a caller
     * passes null to the constructor or setter.
     */
    private String Image_path = "";

    public ModelCompetitor() {
    }

    public ModelCompetitor(String id, String mode, String daftar_product, String sku, String jenis_promo, String keterangan, String periode_mulai, String periode_selesai) {
        this.id = id;
        this.mode = mode;
        this.daftar_product = daftar_product;
        this.sku = sku;
        this.jenis_promo = jenis_promo;
        this.keterangan = keterangan;
        this.periode_mulai = periode_mulai;
        this.periode_selesai = periode_selesai;
    }

    /**
     * Takes group as the third argument, between mode and daftar_product, although the field list
     * declares it last. Callers must follow this parameter order: every argument is a String, so a
     * misplaced value compiles without error.
     */
    public ModelCompetitor(String id, String mode, String group, String daftar_product, String sku, String jenis_promo, String keterangan, String periode_mulai, String periode_selesai, String image_path) {
        this.id = id;
        this.mode = mode;
        this.daftar_product = daftar_product;
        this.sku = sku;
        this.jenis_promo = jenis_promo;
        this.keterangan = keterangan;
        this.periode_mulai = periode_mulai;
        this.periode_selesai = periode_selesai;
        this.group = group;
        // Assigns without this. because the field Image_path and the parameter image_path differ
        // in case, so the parameter does not shadow the field.
        Image_path = image_path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDaftar_product() {
        return daftar_product;
    }

    public void setDaftar_product(String daftar_product) {
        this.daftar_product = daftar_product;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getJenis_promo() {
        return jenis_promo;
    }

    public void setJenis_promo(String jenis_promo) {
        this.jenis_promo = jenis_promo;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getPeriode_mulai() {
        return periode_mulai;
    }

    public void setPeriode_mulai(String periode_mulai) {
        this.periode_mulai = periode_mulai;
    }

    public String getPeriode_selesai() {
        return periode_selesai;
    }

    public void setPeriode_selesai(String periode_selesai) {
        this.periode_selesai = periode_selesai;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getImage_path() {
        return Image_path;
    }

    public void setImage_path(String image_path) {
        Image_path = image_path;
    }
}
