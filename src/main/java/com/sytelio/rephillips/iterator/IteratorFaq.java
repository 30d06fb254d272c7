/*
 * Declares a single view contract that receives loading signals, a failure message or a ModelFaq
 * list.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelFaq;

import java.util.List;

public interface IteratorFaq {

    public interface view {
        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(List<ModelFaq> models);
    }
}
