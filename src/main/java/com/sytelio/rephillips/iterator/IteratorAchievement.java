/*
 * Declares one view contract with no presenter counterpart. Besides loading and failure signals,
 * it can receive a whole ResponseAchievement, a ModelAbsenDM list, a ModelAchievDetail list and a
 * bare int from onGetTimeGone.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAchievDetail;
import com.sytelio.rephillips.model.ResponseAchievement;

import java.util.List;

public interface IteratorAchievement {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(ResponseAchievement response);

        void onGetTimeGone(int timeN);

        void onGetSuccess(List<ModelAbsenDM> data);

        void onGetDetail(List<ModelAchievDetail> data);
    }

}
