/*
 * Pairs a parameterless getData presenter with a view whose failure and success callbacks carry an
 * MS suffix. The success callback takes a ModelMarketingSales list.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelMarketingSales;

import java.util.List;

public interface IteratorMarketingSales {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailureMS(String message);

        void onSuccessMS(List<ModelMarketingSales> data);
    }

    public interface presenter {

        void getData();
    }
}
