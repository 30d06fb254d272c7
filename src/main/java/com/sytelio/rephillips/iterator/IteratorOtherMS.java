/*
 * Pairs a view that receives ModelStoreView and ModelAbsen lists with a presenter. In that
 * presenter, otherMS takes a ModelNearby and getPromoterMS takes a region string.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.model.ModelNearby;
import com.sytelio.rephillips.model.ModelStoreView;

import java.util.List;

public interface IteratorOtherMS {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onResultOtherMS(List<ModelStoreView> data);

        /**
         * Although the parameter is named nearby, it holds ModelAbsen items.
         */
        void onResultPromoter(List<ModelAbsen> nearby);
    }

    public interface presenter {

        void otherMS(ModelNearby id);

        void getPromoterMS(String region);

    }

}
