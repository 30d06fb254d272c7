/*
 * Declares four nested contracts: three view interfaces that receive loading, failure and result
 * calls, and one presenter interface that takes user actions. The three views share the loading
 * pair, two failure callbacks and onNotAttendance. They differ in the model list that onGetSuccess
 * receives and in their extra success callbacks, so a screen implements the variant that matches
 * its data. No state or call order is fixed here.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.CheckIn;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAbsensiSalesman;

import java.util.List;

public  interface IteratorAbsen {
    /**
     * Matches view except that onGetSuccess receives ModelAbsenDM items. Failures come through two
     * separate callbacks, so implementers must handle both.
     */
    public interface viewSPV {

        void showLoading();

        void dismissLoading();

        void onFailurePost(String message);

        void onFailure(String message);

        void onGetSuccess(List<ModelAbsenDM> data);

        void onSuccess(String name, int id, String address);

        void onNotAttendance(String message);

        void onSuccessApproval(String message);
    }

    /**
     * Reports a check-in through onSuccessCheckin, and adds onSuccess and onDeleteSucces with no
     * parameters, so those two pass no result data to the view.
     */
    public interface viewSalesman {

        void showLoading();

        void dismissLoading();

        void onFailurePost(String message);

        void onFailure(String message);

        void onGetSuccess(List<ModelAbsensiSalesman> data);

        void onSuccessCheckin(String name, int id, String address);

        void onNotAttendance(String message);

        void onSuccess();
        void onDeleteSucces();
    }

    public interface presenter {

        void onClickStore(int id);

        void onReject(int id);
        void onUndo(int id);

        /**
         * Takes the same name, id and address triple that the views' onSuccess and
         * onSuccessCheckin receive, alongside the CheckIn model.
         */
        void onCheckIn(CheckIn checkIn, String name, int id, String address);

        /**
         * Carries only a reason string, while the views' onNotAttendance receives a message
         * string.
         */
        void notAttendance(String reason);
    }

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailurePost(String message);

        void onFailure(String message);

        void onGetSuccess(List<ModelAbsen> data);

        void onSuccess(String name, int id, String address);

        void onNotAttendance(String message);

        void onSuccessApproval(String message);
    }
}
