/*
 * Fetches a list of ModelTidakHadir records for an IteratorTidakHadir.view. getData shows loading
 * and sends the stored TinyDb token as a Bearer header. In the callback it dismisses loading
 * before routing the result: 200 passes the list to onsuccess, 401 reports "Token Expired", other
 * codes give a generic server-error message, and a transport failure gives the Throwable's
 * message.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorTidakHadir;
import com.sytelio.rephillips.model.ModelTidakHadir;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unlike the other presenters, this class implements no presenter interface, so callers must hold
 * the concrete type.
 */
public class PresenterTidakHadir {
    Context context;
    IteratorTidakHadir.view view;
    /**
     * Starts empty and is replaced by each successful response body before it is handed to the
     * view.
     */
    List<ModelTidakHadir> list;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    public PresenterTidakHadir(Context context, IteratorTidakHadir.view view) {
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb =new TinyDb(context);
    }
    public void getData(){
        view.showLoading();
        apiInterface.getTidakHadir("Bearer "+tinyDb.getString("token")).enqueue(new Callback<List<ModelTidakHadir>>() {
            @Override
            public void onResponse(Call<List<ModelTidakHadir>> call, Response<List<ModelTidakHadir>> response) {
                // Dismissing once before branching leaves the indicator hidden whichever status
                // arrives.
                view.dismissLoading();
                int code = response.code();
                if (code==200){
                    list = response.body();
                    view.onsuccess(list);
                }
                else if (code==401) {
                    view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelTidakHadir>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
}
