/*
 * Submits a POSM report for the current store, with multipart files or without images, together
 * with a map from string keys to integer values. The store id comes from SessionHelper and the
 * bearer token from TinyDb, both read at the moment of each call. Success needs both HTTP 200 and
 * a true status flag in the ResultTransaksi body. Only then does the view receive the message and
 * transaction id; every other outcome goes through onFailurePost.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorSalesReport;
import com.sytelio.rephillips.model.ResultTransaksi;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterPostPosm implements IteratorSalesReport.presenterPosm {
    Context context;
    IteratorSalesReport.view view;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    /**
     * Holds the last parsed body from either submit call. Each 200 response overwrites it, and it
     * is read only inside that callback.
     */
    ResultTransaksi responseTransaksi;
    SessionHelper helper;

    public PresenterPostPosm(Context context, IteratorSalesReport.view view) {
        this.context = context;
        this.view = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
        helper = new SessionHelper(context);
    }

    @Override
    public void onpPostPosm(List<MultipartBody.Part> files, Map<String, Integer> stringintegerMap) {
        view.showLoading();
        // The files and the map are passed through unchanged, alongside the session's current
        // store id.
        apiInterface.inputPosmMap("Bearer " + tinyDb.getString("token"), files, stringintegerMap,helper.getTokoId() ).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
               if (response.code()==200){
                responseTransaksi = response.body();
                // A 200 can still be a rejection. When isStatus() is false, the server's message
                // is shown as a post failure.
                if (responseTransaksi.isStatus()){
                    view.onSuccess(responseTransaksi.getMessage(),responseTransaksi.getId_transaksi());
                }else {
                    view.onFailurePost(responseTransaksi.getMessage());
                }
               }else if (response.code()==401){
                view.onFailurePost("Token Expired");
               }else {
                // For other codes, the raw error body text is shown as is. If reading it throws
                // IOException, the trace is printed and the view gets no failure callback,
                // although loading was already dismissed.
                try {
                    view.onFailurePost(response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
               }
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
               // Here the failure is reported before loading is dismissed, the reverse of the
               // order in onResponse.
               view.onFailurePost(t.getMessage());
               view.dismissLoading();
            }
        });
    }
    @Override
    public void onpPostNoImage(Map<String, Integer> stringintegerMap) {
        view.showLoading();
        // Follows the same flow and success rule as onpPostPosm, but without file parts and
        // through a separate endpoint.
        apiInterface.inputPosmNoImage("Bearer " + tinyDb.getString("token"), stringintegerMap,helper.getTokoId() ).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
               if (response.code()==200){
                responseTransaksi = response.body();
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
