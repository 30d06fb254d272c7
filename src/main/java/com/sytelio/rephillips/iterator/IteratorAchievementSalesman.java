/*
 * Declares a single view contract that receives loading signals, a failure message or one whole
 * ResponseAchievementSalesman.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ResponseAchievementSalesman;

public interface IteratorAchievementSalesman {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(ResponseAchievementSalesman response);
    }

}
