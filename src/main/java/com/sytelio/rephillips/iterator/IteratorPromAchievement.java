/*
 * Pairs a view that receives a ModelPromoterAchievement list, and a position with that list
 * through senDetail, with a presenter that takes a position through onDetail.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelPromoterAchievement;

import java.util.List;

public interface IteratorPromAchievement {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(List<ModelPromoterAchievement> data);

        void senDetail(int position, List<ModelPromoterAchievement> models);
    }

    public interface presenter {

        void onDetail(int position);
    }

}
