/*
 * Declares two views that receive ModelProduct lists, one of them with a detail callback, and a
 * presenter that reports a clicked product position.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelProduct;

import java.util.List;

public  interface IteratorProduct {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccessProduct(List<ModelProduct> data);

        void senDetailProduct(int position, List<ModelProduct> data);
    }

    /**
     * Has no senDetailProduct, so an implementer only handles the list and the loading and failure
     * signals.
     */
    public interface viewDS {

        void showLoading();
        void dismissLoading();
        void onFailure(String message);

        void onsuccessProduct(List<ModelProduct> data);
    }

    public interface presenter {

        void onClickProduct(int position);
    }

}
