/*
 * Pairs a view and a presenter that act on one ModelUpdateDS record, either by editing it or by
 * deleting it.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelUpdateDS;

public  interface IteratorHistoryDS {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onSuccessEdit(int id, int storeId, int position);
        void onSuccessDelete (int id, int storeId, int position);
    }

    public interface presenter {

        /**
         * Both presenter methods take the id, storeId and position that the view's onSuccessEdit
         * and onSuccessDelete receive, plus a reason string.
         */
        void deleteData(ModelUpdateDS data, String reason, int id, int storeId, int position);
        void editData(ModelUpdateDS data, String reason, int id, int storeId, int position);
    }

}
