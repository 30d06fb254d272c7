/*
 * Declares one view and four presenter contracts that take ModelSales, ModelDisplayShare,
 * ModelTBAT, POSM and promo data. The single view reports loading, a post failure, a success with
 * a message and an int id, and a ModelPartner list.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelDisplayShare;
import com.sytelio.rephillips.model.ModelPartner;
import com.sytelio.rephillips.model.ModelSales;
import com.sytelio.rephillips.model.ModelTBAT;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IteratorSalesReport {


    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailurePost(String message);

        void onSuccess(String message, int id);

        void onGetPartner(List<ModelPartner> models);


    }

    public interface presenter {

        /**
         * onSalesReport and onTbat take a token string, while onDisplayShare does not.
         */
        void onSalesReport(ModelSales salesReport, String token);

        void onDisplayShare(ModelDisplayShare displayShare);

        void onTbat(ModelTBAT tbat, String token);
    }

    public interface presenterStockOnHand {
        void onStockOnHand(ModelSales salesReport);
    }

    public interface presenterPosm {
        /**
         * Reasons travel as a String-to-Integer map, and onpPostNoImage takes the same map without
         * file parts.
         */
        void onpPostPosm(List<MultipartBody.Part> file, Map<String, Integer> reason);

        void onpPostNoImage(Map<String, Integer> reason);

    }

    public interface presenterPromo {
        /**
         * Mixes a plain int product_id, strings that include the date, a single multipart file and
         * a ratings map.
         */
        void onpoStPromo(int product_id,String token, String activityName, String mechanism, String date, MultipartBody.Part file, Map<String, Integer> ratings);
    }

}
