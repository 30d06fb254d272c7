/*
 * Pairs a message-only view with a presenter whose onUpdate takes an id, latitude and longitude as
 * primitive doubles, and an address.
 */
package com.sytelio.rephillips.iterator;

public interface IteratorLokasiStore {



    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onSuccess(String message);

    }

    public interface presenter {

        void onUpdate(int id, double latitude, double longitude, String address);
    }

}
