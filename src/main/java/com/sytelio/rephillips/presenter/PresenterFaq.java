/*
 * Loads the FAQ list using the stored bearer token and shows it on a view, dismissing the loading
 * indicator on every outcome. A 200 reply goes to onsuccess, 401 becomes "Token Expired", and any
 * other code or network error becomes a failure message.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorFaq;
import com.sytelio.rephillips.model.ModelFaq;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unlike the other presenters shown, it implements no interface, so callers hold it by its
 * concrete type.
 */
public class PresenterFaq {

    Context context;
    IteratorFaq.view view;
    /**
     * Starts empty and is replaced by the reply list on each 200 reply, just before onsuccess is
     * called.
     */
    List<ModelFaq> list;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    public PresenterFaq(Context context, IteratorFaq.view view) {
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    /**
     * Takes no parameters, so the token is the only thing that identifies the request.
     */
    public void getData() {
        view.showLoading();

        apiInterface.getFaq("Bearer " +tinyDb.getString("token")).enqueue(new Callback<List<ModelFaq>>() {
            @Override
            public void onResponse(Call<List<ModelFaq>> call, Response<List<ModelFaq>> response) {
                view.dismissLoading();
                if (response.code()==200){
                    list = response.body();
                    view.onsuccess(list);
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelFaq>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
}
