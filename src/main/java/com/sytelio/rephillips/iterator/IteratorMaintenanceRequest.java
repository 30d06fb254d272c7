/*
 * Pairs a view with a presenter. getDataArea and getDataStore each take one int id, and the view
 * receives ModelGeneral, ModelArea and ModelStoreView lists through separate callbacks.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelArea;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelStoreView;

import java.util.List;

import okhttp3.MultipartBody;

public interface  IteratorMaintenanceRequest{

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onSuccessRegion(List<ModelGeneral> data);

        void onSuccessArea(List<ModelArea> data);

        void onSuccessStore(List<ModelStoreView> data);
        void onSuccessSubmit();

        void senDetail(int position, List<ModelStoreView> data);
    }

    public interface presenter {
        void getDataArea(int id);

        void getDataStore(int id);

        /**
         * Takes the store, area and region ids as ints, and images as a list of OkHttp multipart
         * parts.
         */
        void sendData(int store_id, int area_id, int region_id, String name, String address, String phone, String description, List<MultipartBody.Part> images);

        /**
         * Takes a position only, while the view's senDetail receives a position together with a
         * ModelStoreView list.
         */
        void onCallback(int position);
    }

}
