/*
 * Pairs a promoter's identity and status with a list of check-in/check-out pairs. The outer record
 * has only getters, while Detail can also be built by the app through its constructor.
 */
package com.sytelio.rephillips.model;

import java.util.List;

/**
 * One promoter's attendance for a day. reject is null, "0" or "1".
 */
public class ModelAbsen {
    int id;
    int attendance_id;
    String name;
    String photo;
    String role;
    String status;
    /**
     * reject is text, so compare it as a string and test for null before calling equals on it.
     */
    String reject;
    /**
     * getDetail returns this list itself, and it is null if it was never set.
     */
    List<Detail> detail;

    public int getId() {
        return id;
    }

    public int getAttendance_id() {
        return attendance_id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRole() {
        return role;
    }

    public String getStatus() {
        return status;
    }

    public String getReject() {
        return reject;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    /**
     * One check-in/check-out pair. The coordinates are boxed, so a missing one stays null.
     */
    static public class Detail {
        String check_in;
        String check_out;
        /**
         * Unboxing a null coordinate into a double throws NullPointerException, so test each one
         * for null before using it in arithmetic or map code.
         */
        Double check_in_longitude;
        Double check_in_latitude;
        Double check_out_longitude;
        Double check_out_latitude;
        /**
         * id and store_name_2 have no getter; they are only set through the constructor.
         */
        String id;
        String store_id;
        String store_name_1;
        String store_name_2;
        String check_in_location;
        String check_out_location;

        /**
         * Arguments follow the field order. The four Doubles are check-in longitude, check-in
         * latitude, check-out longitude and check-out latitude, so swapping any of them compiles
         * but misplaces the point.
         */
        public Detail(String check_in, String check_out, Double check_in_longitude, Double check_in_latitude, Double check_out_longitude, Double check_out_latitude, String id, String store_id, String store_name_1, String store_name_2, String check_in_location, String check_out_location) {
            this.check_in = check_in;
            this.check_out = check_out;
            this.check_in_longitude = check_in_longitude;
            this.check_in_latitude = check_in_latitude;
            this.check_out_longitude = check_out_longitude;
            this.check_out_latitude = check_out_latitude;
            this.id = id;
            this.store_id = store_id;
            this.store_name_1 = store_name_1;
            this.store_name_2 = store_name_2;
            this.check_in_location = check_in_location;
            this.check_out_location = check_out_location;
        }

        public String getCheck_in() {
            return check_in;
        }

        public String getCheck_out() {
            return check_out;
        }

        public Double getCheck_in_longitude() {
            return check_in_longitude;
        }

        public Double getCheck_in_latitude() {
            return check_in_latitude;
        }

        public Double getCheck_out_longitude() {
            return check_out_longitude;
        }

        public Double getCheck_out_latitude() {
            return check_out_latitude;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name_1() {
            return store_name_1;
        }

        public String getCheck_in_location() {
            return check_in_location;
        }

        public String getCheck_out_location() {
            return check_out_location;
        }
    }
}
