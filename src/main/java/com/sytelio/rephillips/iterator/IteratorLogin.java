/*
 * Pairs a view with a presenter whose onLogin takes username, password, version and role strings.
 * The view has two distinct login callbacks with different parameter sets, plus onStatusCheckin
 * and onLogout.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelLogin;
import com.sytelio.rephillips.model.StatusCheckin;

import java.util.List;

public interface IteratorLogin {


    public interface view {

        void showLoading();
        void dismissLoading();
        void onFailure(String message);
        void onStatusCheckin(StatusCheckin statusCheckin);

        /**
         * Carries token and refreshToken strings, which onLoginUser does not.
         */
        void onLoginPromotor(String email, String token, String refreshToken, String name, int id, String avatar, int promoter_id);
        /**
         * Receives the password, a role and a ModelLogin.Store list, none of which onLoginPromotor
         * takes.
         */
        void onLoginUser(String email, String name, String role, String username, String password, int id, List<ModelLogin.Store> stores, String area, int region);
        void onLogout(String success);
    }

    public interface presenter {
        void onLogin(String username, String password, String version, String role);
    }

}
