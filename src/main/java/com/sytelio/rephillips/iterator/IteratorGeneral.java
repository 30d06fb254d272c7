/*
 * Collects five nested contracts around ModelGeneral and ModelStoreView data: a general view and
 * presenter, a competitor view and presenter, and a store-list view. The competitor presenter
 * takes OkHttp multipart and request-body parts, so callers must build those parts before calling
 * it.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelStoreView;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IteratorGeneral {
    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(String groupName, List<ModelGeneral> data);

        /**
         * Receives the position together with the whole list, as in the sibling detail callbacks.
         */
        void senDetail(int position, List<ModelGeneral> data);

        void onSuccessCompetitor(List<ModelGeneral> data);

        void onsuccessPosm(String groupName, List<ModelGeneral> data);


    }

    public interface presenter {

        void onClickGroup(int position);
    }


    interface viewAddCompetitor {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onSuccessCompetiror(String message, int id);


    }

    interface presenterCompetitor {

        /**
         * Only the file, name, brand, type, price and unit arrive as OkHttp parts, while store and
         * code stay plain ints.
         */
        void onpPostCompetitor(MultipartBody.Part file, int store, RequestBody name, RequestBody brand, RequestBody type, RequestBody price, RequestBody unit, int code);

    }

    interface viewSPV {
        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onSuccessGetData(List<ModelStoreView> data);
    }

}
