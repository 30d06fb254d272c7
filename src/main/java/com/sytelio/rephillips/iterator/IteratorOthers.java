/*
 * Pairs a view that has two success callbacks, onsuccessOtherStore and onsuccessOtherPlace, both
 * taking ModelStoreView lists, with a presenter that reports a clicked position.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelStoreView;

import java.util.List;

public  interface IteratorOthers {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccessOtherStore(List<ModelStoreView> data);

        void onsuccessOtherPlace(List<ModelStoreView> data);

        void senDetail(int position, List<ModelStoreView> data);
    }

    public interface presenter {

        void onClickDetail(int position);
    }

}
