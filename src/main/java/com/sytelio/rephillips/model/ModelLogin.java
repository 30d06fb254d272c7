package com.sytelio.rephillips.model;

import java.util.List;

/**
 * Reply of login. is_promoter is 1 or 0; mobile_access is Promoter, Salesman, Supervisor, DM, RSM
 * or REM; kpi is "Sell In" or "Sell Out".
 */
public class ModelLogin {
    boolean status;
    String message;
    int is_promoter;
    String token;
    String role;
    String name;
    String mobile_access;
    String status_promoter;
    List<Store> store;
    String kpi;
    int user_id;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getIs_promoter() {
        return is_promoter;
    }

    public String getToken() {
        return token;
    }

    public String getRole() {
        return role;
    }

    public String getName() {
        return name;
    }

    public String getMobile_access() {
        return mobile_access;
    }

    public String getStatus_promoter() {
        return status_promoter;
    }

    public List<Store> getStore() {
        return store;
    }

    public String getKpi() {
        return kpi;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * A store of the user. Nothing reads its members.
     */
    static public class Store {
    }
}
