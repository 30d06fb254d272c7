/*
 * Describes one past record for a store: an id, a date kept as a string, the store name and id,
 * and a list of Detail rows. Each Detail holds string fields for one item, including its quantity
 * as text and a photo string. The outer object keeps the list it is given rather than a copy, so
 * later changes to that list show through getDetail.
 */
package com.sytelio.rephillips.model;

import java.util.List;

public class ModelHistoryPosm {
    int id;
    String date;
    String store_name_1;
    String store_id;
    /**
     * Stays null after the no-argument constructor until setDetail runs, so code iterating it must
     * handle null as well as an empty list.
     */
    List<Detail> detail;

    public ModelHistoryPosm() {
    }

    public ModelHistoryPosm(int id, String date, String store_name_1, String store_id, List<Detail> detail) {
        this.id = id;
        this.date = date;
        this.store_name_1 = store_name_1;
        this.store_id = store_id;
        this.detail = detail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStore_name_1() {
        return store_name_1;
    }

    public void setStore_name_1(String store_name_1) {
        this.store_name_1 = store_name_1;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    /**
     * Declared as a non-static inner class, so each Detail is tied to an enclosing
     * ModelHistoryPosm and must be created as outer.new Detail(...), unlike the static
     * ModelUpdateDS.Data.
     */
    public class Detail {
        String detail_id;
        /**
         * Kept as a String, so any arithmetic on it needs parsing first, and a non-numeric value
         * is stored without complaint.
         */
        String quantity;
        String posm_name;
        String group_name;
        String posm_id;
        String photo;

        public Detail() {
        }

        public Detail(String detail_id, String quantity, String posm_name, String group_name, String posm_id, String photo) {
            this.detail_id = detail_id;
            this.quantity = quantity;
            this.posm_name = posm_name;
            this.group_name = group_name;
            this.posm_id = posm_id;
            this.photo = photo;
        }

        public String getDetail_id() {
            return detail_id;
        }

        public void setDetail_id(String detail_id) {
            this.detail_id = detail_id;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getPosm_name() {
            return posm_name;
        }

        public void setPosm_name(String posm_name) {
            this.posm_name = posm_name;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getPosm_id() {
            return posm_id;
        }

        public void setPosm_id(String posm_id) {
            this.posm_id = posm_id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }


}
