/*
 * Pairs a view and a presenter for editing or deleting one ModelUpdateRetDistributor record, with
 * success reported separately for each action.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelUpdateRetDistributor;

public interface  IteratorHistoryRetDistributor{

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onSuccessEdit(int id, int storeId, int position);
        void onSuccessDelete (int id, int storeId, int position);
    }

    public interface presenter {

        /**
         * Besides the record and a reason, takes id, storeId and position, which are the same
         * three ints the view's success callbacks carry.
         */
        void deleteData(ModelUpdateRetDistributor data, String reason, int id, int storeId, int position);
        void editData(ModelUpdateRetDistributor data, String reason, int id, int storeId, int position);
    }

}
