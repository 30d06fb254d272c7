/*
 * Pairs a view with a presenter that covers store submission, id generation and districts. The
 * view receives district lists through resultDistrict and getDetails, and a ModelGenerateID
 * through resultGenerateId.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelDistrict;
import com.sytelio.rephillips.model.ModelGenerateID;

import java.util.List;

public interface IteratorNewStore {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onSuccess(String message);

        void getDetails(int id, List<ModelDistrict> data);

        void resultDistrict(List<ModelDistrict> list);

        void resultGenerateId(ModelGenerateID generateID);
    }

    public interface presenter {

        /**
         * Latitude and longitude are boxed Double, so unlike the primitive doubles in onUpdate
         * they can be null.
         */
        void submitNewStore(String name, String address, Double latitude, Double longitude, String phone, String pic, String city, String district, String province, String country, String email, String reason, int id);

        void generateStoreId();

        /**
         * Passes a position only, while getDetails receives an id together with a ModelDistrict
         * list.
         */
        void clickDistrict(int position);

        void getDistrict();
    }
}
