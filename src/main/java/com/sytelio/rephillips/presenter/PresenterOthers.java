/*
 * Fetches two kinds of nearby listings, stores and places, by posting the same ModelNearby to two
 * different endpoints. Both requests write their result into one shared list. onClickDetail hands
 * a tapped position and that list back to the view, so the detail comes from whichever request
 * succeeded most recently. Each call shows loading and dismisses it in its callback before
 * reporting success or a failure message.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;
import android.util.Log;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorOthers;
import com.sytelio.rephillips.model.ModelNearby;
import com.sytelio.rephillips.model.ModelStoreView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterOthers implements IteratorOthers.presenter {
    Context context;
    IteratorOthers.view view;
    /**
     * Shared by getData and getDataPlace, and holds the last 200 body from either. Example:
     * getData returns 5 stores, then getDataPlace returns 2 places. A tap on position 1 now
     * resolves to the second place, not the second store.
     */
    List<ModelStoreView> list;
    ApiInterface apiInterface;
    TinyDb tinyDb;

    public PresenterOthers(Context context, IteratorOthers.view view) {
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    public void getData(ModelNearby modelNearby){
        view.showLoading();
        apiInterface.otherStore("Bearer " + tinyDb.getString("token"), modelNearby).enqueue(new Callback<List<ModelStoreView>>() {
            @Override
            public void onResponse(Call<List<ModelStoreView>> call, Response<List<ModelStoreView>> response) {
               view.dismissLoading();
                // Logs the HTTP reason phrase of the raw OkHttp response for every reply, before
                // the status code is checked.
                Log.d("cek code", response.raw().message());
               // Exactly 200 is success. A 401 becomes a token-expired message, and anything else
               // becomes a fixed generic message.
               if (response.code()==200){
                   list = response.body();
                   view.onsuccessOtherStore(list);
               }else if (response.code()==401){
                   view.onFailure("Token Expired");
               }else {
                   view.onFailure("Gagal Menghubungi Server,Coba Lagi!");}
            }

            @Override
            public void onFailure(Call<List<ModelStoreView>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
    public void getDataPlace(ModelNearby modelNearby){
        view.showLoading();
        apiInterface.otherPlace("Bearer " + tinyDb.getString("token"), modelNearby).enqueue(new Callback<List<ModelStoreView>>() {
            @Override
            public void onResponse(Call<List<ModelStoreView>> call, Response<List<ModelStoreView>> response) {
               view.dismissLoading();
                Log.d("cek code", response.raw().message());
               // Uses the same mapping as getData, but success goes to onsuccessOtherPlace and
               // overwrites the shared list.
               if (response.code()==200){
                   list = response.body();
                   view.onsuccessOtherPlace(list);
               }else if (response.code()==401){
                   view.onFailure("Token Expired");
               }else {
                   view.onFailure("Gagal Menghubungi Server,Coba Lagi!");}
            }

            @Override
            public void onFailure(Call<List<ModelStoreView>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void onClickDetail(int position) {
        // Passes the index together with the whole list rather than the element, leaving the
        // lookup to the view. Before any success, the list is the empty one from the constructor.
        view.senDetail(position,list);
    }
}
