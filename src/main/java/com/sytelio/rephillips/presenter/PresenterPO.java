/*
 * Drives three purchase-order screens from one class: a store list, a product list for a given
 * value, and the submission of a ModelPo. Each constructor binds exactly one of the three view
 * interfaces, so an instance serves only the methods that use that view. getDataStore and onDetail
 * need the IteratorPO.view constructor, getDataProduct needs the viewProduct one, and onPostPO
 * needs the viewPo one. Every request sends the TinyDb token as a bearer header. Responses map 200
 * to success, 401 to a token-expired message, and other codes to a fixed generic message.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorPO;
import com.sytelio.rephillips.model.ModelPo;
import com.sytelio.rephillips.model.ProductPO;
import com.sytelio.rephillips.model.Resultupdate;
import com.sytelio.rephillips.model.StorePO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterPO implements IteratorPO.presenter {
    Context context;
    IteratorPO.view view;
    IteratorPO.viewPo viewPo;
    IteratorPO.viewProduct viewProduct;
    /**
     * Holds the last successful store list for onDetail. Only the IteratorPO.view constructor
     * creates the initial empty list; under the other constructors it stays null.
     */
    List<StorePO> list;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    public PresenterPO(Context context, IteratorPO.view view) {
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }
    /**
     * Leaves view, viewPo and list unset, so only getDataProduct can run on this instance.
     */
    public PresenterPO(Context context, IteratorPO.viewProduct view) {
        this.context = context;
        this.viewProduct = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    /**
     * Leaves view, viewProduct and list unset, so only onPostPO can run on this instance.
     */
    public PresenterPO(Context context, IteratorPO.viewPo view) {
        this.context = context;
        this.viewPo = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    public void getDataStore(){
        view.showLoading();
        apiInterface.getStorePO("Bearer " + tinyDb.getString("token")).enqueue(new Callback<List<StorePO>>() {
            @Override
            public void onResponse(Call<List<StorePO>> call, Response<List<StorePO>> response) {
                view.dismissLoading();
               if (response.code()==200){
                   // Stored so that a later onDetail indexes the same list the view was given.
                   list = response.body();
                   view.onsuccess(list);
               }else if (response.code()==401){
                   view.onFailure("Token Expired");
               }else {
                   view.onFailure("Gagal Menghubungi Server,Coba Lagi!");}
            }

            @Override
            public void onFailure(Call<List<StorePO>> call, Throwable t) {
             view.dismissLoading();
             view.onFailure(t.getMessage());
            }
        });
    }
    public void getDataProduct(int value){
        viewProduct.showLoading();
        // value is sent unchanged to the product endpoint. The result goes straight to the view
        // without being stored, so there is no product counterpart to onDetail.
        apiInterface.getProductPO("Bearer " + tinyDb.getString("token"),value).enqueue(new Callback<List<ProductPO>>() {
            @Override
            public void onResponse(Call<List<ProductPO>> call, Response<List<ProductPO>> response) {
                viewProduct.dismissLoading();
               if (response.code()==200){
                  viewProduct.onsuccess(response.body());
               }else if (response.code()==401){
                  viewProduct.onFailure("Token Expired");
               }else {
                  viewProduct.onFailure("Gagal Menghubungi Server,Coba Lagi!");}
            }

            @Override
            public void onFailure(Call<List<ProductPO>> call, Throwable t) {
                viewProduct.dismissLoading();
                viewProduct.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void onDetail(int position) {
       // Hands the position and the stored store list to the view. Before getDataStore succeeds,
       // the list is the initial empty one.
       view.senDetail(position,list);
    }

    @Override
    public void onPostPO(ModelPo model) {
        viewPo.showLoading();
        apiInterface.postPO("Bearer " + tinyDb.getString("token"),model).enqueue(new Callback<Resultupdate>() {
            @Override
            public void onResponse(Call<Resultupdate> call, Response<Resultupdate> response) {
                viewPo.dismissLoading();
               if (response.code()==200){
                // On 200, only the message field of the Resultupdate body is forwarded; the rest
                // of the body is dropped.
                viewPo.onsuccess(response.body().getMessage());
               }else if (response.code()==401){
                viewPo.onFailure("Token Expired");
               }else {
                viewPo.onFailure("Gagal Menghubungi Server,Coba Lagi!");}
            }

            @Override
            public void onFailure(Call<Resultupdate> call, Throwable t) {
                viewPo.dismissLoading();
                viewPo.onFailure(t.getMessage());
            }
        });
    }
}
