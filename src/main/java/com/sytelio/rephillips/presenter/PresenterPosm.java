/*
 * Loads POSM entries for an integer value into the IteratorGeneral view and keeps the last
 * successful list, so a group tap can be resolved by position. getData must succeed before
 * onClickGroup gives the view anything but the initial empty list.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.model.ModelGeneral;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterPosm implements IteratorGeneral.presenter {
    Context context;
    IteratorGeneral.view view;
    List<ModelGeneral> list;
    ApiInterface apiInterface;
    TinyDb tinyDb;

    public PresenterPosm(Context context, IteratorGeneral.view view) {
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    /**
     * Shows loading, then sends the TinyDb bearer token with value. Either callback dismisses
     * loading before reporting. A 200 stores and forwards the list, a 401 reports token expiry,
     * and other codes report a fixed generic message.
     */
    public void getData(int value){
        view.showLoading();
        apiInterface.getPosm("Bearer " + tinyDb.getString("token"), value).enqueue(new Callback<List<ModelGeneral>>() {
            @Override
            public void onResponse(Call<List<ModelGeneral>> call, Response<List<ModelGeneral>> response) {
                view.dismissLoading();
               if (response.code()==200){
                list = response.body();
                // The string argument is a constant here, so the view gets data only through the
                // list.
                view.onsuccessPosm("",list);
               }else if (response.code()==401){
                view.onFailure("Token Expired");
               }else {
                view.onFailure("Gagal Menghubungi Server,Coba Lagi!");}
            }

            @Override
            public void onFailure(Call<List<ModelGeneral>> call, Throwable t) {
               view.dismissLoading();
               view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void onClickGroup(int position) {
      // Returns the index together with the stored list, not the element, so the view does the
      // lookup.
      view.senDetail(position,list);
    }
}
