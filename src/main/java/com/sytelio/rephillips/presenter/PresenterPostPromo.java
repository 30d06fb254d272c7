/*
 * Submits a promotion made of id_mekanik, judul, tanggal_awal, tanggal_akhir, deskripsi and a
 * string-to-integer map, either with one image part or without one. The bearer token is read from
 * TinyDb on each call. Both variants treat a result as success only when HTTP is 200 and the
 * ResultTransaksi status flag is true. In that case the message and transaction id go to the view;
 * every other outcome reaches onFailurePost.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorSalesReport;
import com.sytelio.rephillips.model.ResultTransaksi;

import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterPostPromo implements IteratorSalesReport.presenterPromo {
    Context context;
    IteratorSalesReport.view view;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    /**
     * Holds the last 200 body. Both submit methods share it, and whichever response arrives last
     * overwrites it.
     */
    ResultTransaksi responseTransaksi;

    public PresenterPostPromo(Context context, IteratorSalesReport.view view) {
        this.context = context;
        this.view = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    @Override
    public void onpoStPromo(int id_mekanik, String judul, String tanggal_awal, String tanggal_akhir, String deskripsi, MultipartBody.Part file, Map<String, Integer> stringIntegerMap) {
        view.showLoading();
        // All fields are passed through unchanged. The dates are plain strings, so their format is
        // whatever the caller supplies.
        apiInterface.postPromo("Bearer " + tinyDb.getString("token"), id_mekanik, judul, tanggal_awal, tanggal_akhir, deskripsi,file,stringIntegerMap ).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
               if (response.code()==200){
                responseTransaksi = response.body();
                // HTTP 200 alone is not success. A false status flag sends the server's message to
                // onFailurePost.
                if (responseTransaksi.isStatus()){
                    view.onSuccess(responseTransaksi.getMessage(),responseTransaksi.getId_transaksi());
                }else {
                    view.onFailurePost(responseTransaksi.getMessage());
                }
               }else if (response.code()==401){
                view.onFailurePost("Token Expired");
               }else {
                // Other codes show the raw error body text. An IOException while reading it is
                // only printed, leaving the view with loading dismissed and no message.
                try {
                    view.onFailurePost(response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
               }
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
               // The failure is reported before loading is dismissed, the opposite of the order in
               // onResponse.
               view.onFailurePost(t.getMessage());
               view.dismissLoading();
            }
        });
    }
    public void onpoStPromoNoImage(int id_mekanik, String judul, String tanggal_awal, String tanggal_akhir, String deskripsi, Map<String, Integer> stringIntegerMap) {
        view.showLoading();
        apiInterface.postPromoNoImage("Bearer " + tinyDb.getString("token"), id_mekanik, judul, tanggal_awal, tanggal_akhir, deskripsi,stringIntegerMap ).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
               if (response.code()==200){
                responseTransaksi = response.body();
                // Uses the same success rule as onpoStPromo: HTTP 200 plus a true status flag.
                if (responseTransaksi.isStatus()){
                    view.onSuccess(responseTransaksi.getMessage(),responseTransaksi.getId_transaksi());
                }else {
                    view.onFailurePost(responseTransaksi.getMessage());
                }
               }else if (response.code()==401){
                view.onFailurePost("Token Expired");
               }else {
                try {
                    view.onFailurePost(response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
               }
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
               view.onFailurePost(t.getMessage());
               view.dismissLoading();
            }
        });
    }
}
