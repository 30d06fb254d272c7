/*
 * Declares a single view contract that receives loading signals, a failure message or a
 * ModelTidakHadir list.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelTidakHadir;

import java.util.List;

public interface IteratorTidakHadir {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(List<ModelTidakHadir> hadirs);
    }

}
