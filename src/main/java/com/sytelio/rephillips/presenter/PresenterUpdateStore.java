/*
 * Sends a store's new coordinates and address to the backend and reports the result to an
 * IteratorLokasiStore.view. onUpdate shows loading, then calls updateStore with the stored TinyDb
 * token as a Bearer header. On reply it dismisses loading, and a 200 response must also carry a
 * true status flag to count as success.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorLokasiStore;
import com.sytelio.rephillips.model.Resultupdate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterUpdateStore implements IteratorLokasiStore.presenter {
    Context context;
    IteratorLokasiStore.view view;
    Resultupdate responseAbsen;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    public PresenterUpdateStore(Context context, IteratorLokasiStore.view view) {
        this.context = context;
        this.view = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb =new TinyDb(context);
    }

    @Override
    public void onUpdate(int id, double long1, double lat1, String addres) {
        view.showLoading();
        apiInterface.updateStore("Bearer "+tinyDb.getString("token"),id,long1,lat1,addres).enqueue(new Callback<Resultupdate>() {
            @Override
            public void onResponse(Call<Resultupdate> call, Response<Resultupdate> response) {
                view.dismissLoading();
                int code = response.code();
                if (code==200){
                    responseAbsen = response.body();
                    // A 200 reply with status false is a server-side rejection and its message
                    // goes to onFailure; for example, a body with status false and message X shows
                    // X as an error.
                    if (responseAbsen.isStatus()){
                        view.onSuccess(responseAbsen.getMessage());
                    }else {
                        view.onFailure(responseAbsen.getMessage());
                    }
                }else if (code==401) {
                     view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<Resultupdate> call, Throwable t) {
                // The error is reported before loading is dismissed, the reverse of the order in
                // onResponse.
                view.onFailure(t.getMessage());
                view.dismissLoading();
            }
        });
    }
}
