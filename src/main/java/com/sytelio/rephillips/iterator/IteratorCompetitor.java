/*
 * Pairs a view that receives a group name with its ModelGeneral list, and a presenter that reports
 * a clicked group by position only.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelGeneral;

import java.util.List;

public interface IteratorCompetitor {

    public interface view {
        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(String groupName, List<ModelGeneral> models);
    }

    public interface presenter {

        void onClickGroup(int position);
    }
}
