/*
 * Pairs a view that has three success callbacks, one taking a ModelProfile and two taking
 * messages, with a presenter whose onUpdateDat takes email and phone strings.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelProfile;

public  interface IteratorProfile {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onSuccess(ModelProfile modelProfile);
        void onSuccessEdit (String message);
        void onSuccessPassword (String message);
    }

    public interface presenter {
        void onUpdateDat(String email, String phone);

    }

}
