/*
 * Declares one view with three separate success callbacks, one each for ModelHistory,
 * HistoryDisplayShare and ModelHistoryPosm lists. All three share a single failure callback and
 * the loading pair.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.HistoryDisplayShare;
import com.sytelio.rephillips.model.ModelHistory;
import com.sytelio.rephillips.model.ModelHistoryPosm;

import java.util.List;

public  interface IteratorHistory {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(List<ModelHistory> data);

        void onsuccessDs(List<HistoryDisplayShare> data);

        void onsuccessPOSM(List<ModelHistoryPosm> data);


    }
}
