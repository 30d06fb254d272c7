/*
 * Loads data for the IteratorOtherMS view through two independent asynchronous requests. One posts
 * a ModelNearby to fetch a store list, and the other fetches ModelAbsen records for a store id.
 * Both read the bearer token from TinyDb under the "token" key at call time and show loading
 * before enqueueing. Every callback dismisses loading first, then reports a result or a failure
 * message.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorOtherMS;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.model.ModelNearby;
import com.sytelio.rephillips.model.ModelStoreView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterOtherMS implements IteratorOtherMS.presenter {
    Context context;
    IteratorOtherMS.view view;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    /**
     * Replaced by each successful otherMS response body. It is an empty list until the first
     * success.
     */
    List<ModelStoreView> nearby;
    /**
     * Replaced by each successful getPromoterMS response body. It is independent of nearby.
     */
    List<ModelAbsen>list;

    public PresenterOtherMS(Context context, IteratorOtherMS.view view) {
        this.context = context;
        this.view = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
        nearby = new ArrayList<>();
        list = new ArrayList<>();
    }

    @Override
    public void otherMS(ModelNearby modelNearby) {
        view.showLoading();
        // The token is read on every call, so a token written to TinyDb after construction is used
        // by the next request.
        apiInterface.otherMS("Bearer " + tinyDb.getString("token"), modelNearby).enqueue(new Callback<List<ModelStoreView>>() {
            @Override
            public void onResponse(Call<List<ModelStoreView>> call, Response<List<ModelStoreView>> response) {
                view.dismissLoading();
               // Only an exact 200 counts as success. A 401 maps to a token-expired message, and
               // every other code maps to a fixed generic message, including other 2xx codes such
               // as 201.
               if (response.code()==200){
                   nearby = response.body();
                   view.onResultOtherMS(nearby);
               }else if (response.code()==401){
                   view.onFailure("Token Expired");
               }else {
                   view.onFailure("Gagal Menghubungi Server,Coba Lagi!");}
            }

            @Override
            public void onFailure(Call<List<ModelStoreView>> call, Throwable t) {
                view.dismissLoading();
                // Transport and conversion errors reach the view as the throwable's own message.
                view.onFailure(t.getMessage());
            }
        });
    }
    @Override
    public void getPromoterMS(String storeId) {
        view.showLoading();
        apiInterface.getPromoterMS("Bearer " + tinyDb.getString("token"),storeId).enqueue(new Callback<List<ModelAbsen>>() {
            @Override
            public void onResponse(Call<List<ModelAbsen>> call, Response<List<ModelAbsen>> response) {
                view.dismissLoading();
               // Uses the same status mapping as otherMS, but success goes to onResultPromoter
               // instead.
               if (response.code()==200){
                   list = response.body();
                   view.onResultPromoter(list);
               }else if (response.code()==401){
                   view.onFailure("Token Expired");
               }else {
                   view.onFailure("Gagal Menghubungi Server,Coba Lagi!");}
            }

            @Override
            public void onFailure(Call<List<ModelAbsen>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
}
