/*
 * Drives registration of a new store: it requests a generated store ID, loads the district list,
 * resolves a chosen district and submits the store details. Every call sends the TinyDb "token"
 * value as a bearer header and shows loading first. getDistrict caches its list in the district
 * field, and clickDistrict forwards that field. The constructor does not initialise it, so it
 * stays null until getDistrict has succeeded. submitNewStore reports the server's status flag
 * through onSuccess or onFailure.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorNewStore;
import com.sytelio.rephillips.model.ModelDistrict;
import com.sytelio.rephillips.model.ModelGenerateID;
import com.sytelio.rephillips.model.ResultTransaksi;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterNewStore implements IteratorNewStore.presenter{
    Context context ;
    IteratorNewStore.view view;
    ApiInterface apiInterface;
    /**
     * Holds the last generated-ID response body as a single object.
     */
    ModelGenerateID list;
    List<ModelDistrict> district;
    ResultTransaksi responseTransaksi;
    TinyDb tinyDb;

    public PresenterNewStore(Context context, IteratorNewStore.view view) {
        this.context = context;
        this.view = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    @Override
    public void generateStoreId() {
       view.showLoading();
       // On 200 the body goes to resultGenerateId, and a 401 reports "Token Expired". Other codes
       // report a generic server message, and transport errors report the throwable's message.
       apiInterface.generateStoreId("Bearer "+tinyDb.getString("token")).enqueue(new Callback<ModelGenerateID>() {
           @Override
           public void onResponse(Call<ModelGenerateID> call, Response<ModelGenerateID> response) {
                view.dismissLoading();
               if (response.code() == 200){
                   list = response.body();
                   view.resultGenerateId(list);
               }else if (response.code() == 401){
                   view.onFailure("Token Expired");
               }else{
                   view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
               }
           }

           @Override
           public void onFailure(Call<ModelGenerateID> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
           }
       });
    }

    @Override
    public void getDistrict() {
       view.showLoading();
       apiInterface.getDistrict("Bearer "+tinyDb.getString("token")).enqueue(new Callback<List<ModelDistrict>>() {
           @Override
           public void onResponse(Call<List<ModelDistrict>> call, Response<List<ModelDistrict>> response) {
               view.dismissLoading();
               if (response.code() == 200){
                   district = response.body();
                   view.resultDistrict(district);
               }else if (response.code() == 401){
                   view.onFailure("Token Expired");
               }else{
                   view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
               }
           }

           @Override
           public void onFailure(Call<List<ModelDistrict>> call, Throwable t) {
               view.dismissLoading();
               // Unlike the other failure handlers in this class, this one reports t.toString(),
               // which includes the exception class name.
               view.onFailure(t.toString());
           }
       });
    }

    @Override
    public void clickDistrict(int resultGps) {
        view.getDetails(resultGps,district);
    }

    @Override
    public void submitNewStore(String storeId, String storeName, Double latitude, Double longitude, String street, String province, String city,
                               String district, String subDistrict, String postal, String phone, String email, int userId) {
        view.showLoading();
        apiInterface.submitNewStore("Bearer "+tinyDb.getString("token"),storeId,storeName,latitude,longitude,street,province,city,district
                ,subDistrict,postal,phone,email,userId).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
                // On 200, a true status sends the server message to onSuccess and a false status
                // sends it to onFailure. A 401 reports "Token Expired". Other codes send the error
                // body text, except when reading it throws, in which case only a stack trace is
                // printed.
                if (response.code() == 200){
                    responseTransaksi = response.body();
                    if (responseTransaksi.isStatus()) {
                        view.onSuccess(responseTransaksi.getMessage());
                    } else {
                        view.onFailure(responseTransaksi.getMessage());
                    }
                }else if (response.code() == 401){
                    view.onFailure("Token Expired");
                }else{
                    try {
                        view.onFailure(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
}
