/*
 * Loads store lists from the backend for two kinds of screen. An IteratorGeneral.view receives
 * ModelGeneral items and can open a detail, while an IteratorGeneral.viewSPV receives
 * ModelStoreView items. The constructor used decides which view field is set and the other stays
 * null, so getData and onClickGroup need the first constructor, while getDataSPV and
 * getDataPromoter need the second. Each fetch shows loading and sends the stored TinyDb token as a
 * Bearer header. On reply it dismisses loading and passes on the list, "Token Expired" for 401, a
 * generic error for other codes, or the Throwable message on failure.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelStoreView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterStore implements IteratorGeneral.presenter {
    Context context;
    IteratorGeneral.view view;
    IteratorGeneral.viewSPV viewSPV;
    /**
     * Starts as an empty list and is replaced by the body of each successful getData. onClickGroup
     * hands this list to the view, so a click before the first load sees no items.
     */
    List<ModelGeneral> list;
    /**
     * Receives the result of both getDataSPV and getDataPromoter, so it holds whichever of the two
     * returned last.
     */
    List<ModelStoreView> list_spv;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    public PresenterStore(Context context, IteratorGeneral.view view) {
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb =new TinyDb(context);
    }
    /**
     * Constructor for a viewSPV screen. It leaves view null, so getData and onClickGroup must not
     * be called on an instance built this way.
     */
    public PresenterStore(Context context, IteratorGeneral.viewSPV viewSPV) {
        this.context = context;
        this.viewSPV = viewSPV;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb =new TinyDb(context);
    }
    /**
     * Fetches the store list through getStore. The view receives an empty string as the message
     * together with the list.
     */
    public void getData(){
        view.showLoading();
        apiInterface.getStore("Bearer "+tinyDb.getString("token")).enqueue(new Callback<List<ModelGeneral>>() {
            @Override
            public void onResponse(Call<List<ModelGeneral>> call, Response<List<ModelGeneral>> response) {
                int code = response.code();
                if (code==200){
                view.dismissLoading();
                list = response.body();
                view.onsuccess("",list);
                }else if (code==401) {
                    view.dismissLoading();
                    view.onFailure("Token Expired");
                }else {
                    view.dismissLoading();
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }

            }
            @Override
            public void onFailure(Call<List<ModelGeneral>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Loads ModelStoreView items from getStoreSPV and passes them to viewSPV.onSuccessGetData.
     */
    public void getDataSPV(){
        viewSPV.showLoading();
        apiInterface.getStoreSPV("Bearer "+tinyDb.getString("token")).enqueue(new Callback<List<ModelStoreView>>() {
            @Override
            public void onResponse(Call<List<ModelStoreView>> call, Response<List<ModelStoreView>> response) {
                int code = response.code();
                if (code==200){
                viewSPV.dismissLoading();
                list_spv = response.body();
                viewSPV.onSuccessGetData(list_spv);
                }else if (code==401){
                    viewSPV.dismissLoading();
                    viewSPV.onFailure("Token Expired");
                }else {
                    viewSPV.dismissLoading();
                    viewSPV.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }

            }
            @Override
            public void onFailure(Call<List<ModelStoreView>> call, Throwable t) {
                viewSPV.dismissLoading();
                viewSPV.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Handles the reply exactly like getDataSPV, but the list comes from getStorePromoter. Both
     * methods write list_spv and call the same view method, so the screen cannot tell which
     * endpoint produced the data.
     */
    public void getDataPromoter(){
        viewSPV.showLoading();
        apiInterface.getStorePromoter("Bearer "+tinyDb.getString("token")).enqueue(new Callback<List<ModelStoreView>>() {
            @Override
            public void onResponse(Call<List<ModelStoreView>> call, Response<List<ModelStoreView>> response) {
                int code = response.code();
                if (code==200) {
                    viewSPV.dismissLoading();
                    list_spv = response.body();
                    viewSPV.onSuccessGetData(list_spv);
                }else if (code==401) {
                    viewSPV.dismissLoading();
                    viewSPV.onFailure("Token Expired");
                }else {
                    viewSPV.dismissLoading();
                    viewSPV.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }

            }

            @Override
            public void onFailure(Call<List<ModelStoreView>> call, Throwable t) {
                viewSPV.dismissLoading();
                viewSPV.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void onClickGroup(int position) {
        view.senDetail(position, list);
    }

}
