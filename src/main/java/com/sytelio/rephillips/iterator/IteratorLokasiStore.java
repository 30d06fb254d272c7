package com.sytelio.rephillips.iterator;

public interface IteratorLokasiStore {



    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onSuccess(String message);

    }

    public interface presenter {

        /**
         * Longitude comes before latitude, the order of the store-update fields.
         */
        void onUpdate(int id, double longitude, double latitude, String address);
    }

}
