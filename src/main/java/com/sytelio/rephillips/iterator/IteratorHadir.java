/*
 * Declares a single view contract that receives loading signals, a failure message or a ModelHadir
 * list.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelHadir;

import java.util.List;

public interface IteratorHadir {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(List<ModelHadir> hadirs);

    }
}
