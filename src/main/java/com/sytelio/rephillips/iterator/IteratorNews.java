/*
 * Declares a ModelNews list view with a detail callback, a separate view for ModelInfo lists, and
 * a presenter whose onDetail takes a position.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelInfo;
import com.sytelio.rephillips.model.ModelNews;

import java.util.List;

public interface IteratorNews {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(List<ModelNews> data);

        /**
         * Receives the position together with the whole ModelNews list, so the view resolves the
         * item itself.
         */
        void senDetail(int position, List<ModelNews> data);
    }

    public interface viewInfo {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(List<ModelInfo> data);

    }

    public interface presenter {

        void onDetail(int position);
    }

}
