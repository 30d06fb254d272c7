/*
 * Pairs a view that receives a ModelCabor list with a presenter whose onDetail takes only a
 * position.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelCabor;

import java.util.List;

public interface IteratorCabor {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(List<ModelCabor> cabors);

        /**
         * Gets the position together with the full list, so the view can resolve the item itself.
         */
        void senDetail(int position, List<ModelCabor> cabors);
    }

    public interface presenter {

        void onDetail(int position);
    }

}
