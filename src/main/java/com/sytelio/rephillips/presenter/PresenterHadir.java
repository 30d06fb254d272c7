/*
 * Loads a list of ModelHadir records from the remote API and reports the outcome to an
 * IteratorHadir.view. The constructor builds the Retrofit service and the TinyDb store once.
 * getData reads the saved token, sends an asynchronous request, and the callback turns the HTTP
 * result into onsuccess with the list or onFailure with a message, between showLoading and
 * dismissLoading.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorHadir;
import com.sytelio.rephillips.model.ModelHadir;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterHadir {
    Context context;
    IteratorHadir.view view;
    List<ModelHadir> list;
    ApiInterface apiInterface;
    TinyDb tinyDb;

    public PresenterHadir(Context context, IteratorHadir.view view){
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    public void getData(){
        view.showLoading();
        // The header value is the stored "token" with "Bearer " in front. enqueue returns at once,
        // so the result arrives later through the callback rather than as a return value.
        apiInterface.getHadir("Bearer " + tinyDb.getString("token"))
                .enqueue(new Callback<List<ModelHadir>>() {
                    @Override
                    public void onResponse(Call<List<ModelHadir>> call, Response<List<ModelHadir>> response) {
                        view.dismissLoading();
                        // Only status 200 counts as success. A 201 or 204 falls through to the
                        // generic server message, while 401 gets its own token-expired text.
                        if(response.code() == 200){
                            list = response.body();
                            view.onsuccess(list);
                        }else if (response.code() == 401){
                            view.onFailure("Token Expired");
                        }else{
                            view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ModelHadir>> call, Throwable t) {
                        view.dismissLoading();
                        view.onFailure(t.getMessage());

                    }
                });
    }
}
