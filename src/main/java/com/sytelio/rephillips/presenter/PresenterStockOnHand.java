/*
 * Submits stock-on-hand data to the backend and reports the result to an IteratorSalesReport.view,
 * the same view type that the sales-report presenter drives. Both methods show loading and enqueue
 * a Retrofit call authorized with the token stored in TinyDb, then dismiss loading in the
 * callback. A 200 goes to onSuccess with the reply's message and transaction id, 401 gives "Token
 * Expired", and other statuses give a generic server-error text. Transport failures pass on the
 * Throwable's message.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorSalesReport;
import com.sytelio.rephillips.model.ModelSales;
import com.sytelio.rephillips.model.ResultTransaksi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterStockOnHand implements IteratorSalesReport.presenterStockOnHand {
    Context context;
    IteratorSalesReport.view view;
    ApiInterface apiInterface;
    /**
     * Holds the last successful reply body. Both methods share it, and it is replaced whenever
     * either call returns 200.
     */
    ResultTransaksi responseTransaksi;
    TinyDb tinyDb;
    public PresenterStockOnHand(Context context, IteratorSalesReport.view view) {
        this.context = context;
        this.view = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb =new TinyDb(context);
    }

    @Override
    public void onStockOnHand(ModelSales sales) {
        view.showLoading();
        apiInterface.stockOnHand("Bearer "+ tinyDb.getString("token"),sales).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
                int code = response.code();
                if (code==200){
                    responseTransaksi = response.body();
                    view.onSuccess(responseTransaksi.getMessage(),responseTransaksi.getId_transaksi());
                }else if (code==401) {
                    view.onFailurePost("Token Expired");
                }else {
                    view.onFailurePost("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                // Here the failure text is shown before loading is dismissed, the opposite of the
                // order in onResponse.
                view.onFailurePost(t.getMessage());
                view.dismissLoading();
            }
        });

    }

    /**
     * Same handling as onStockOnHand, but the payload is sent to stockOnHandDate.
     */
    public  void sohWithDate(ModelSales sales){
        view.showLoading();
        apiInterface.stockOnHandDate("Bearer "+ tinyDb.getString("token"),sales).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
                int code = response.code();
                if (code==200){
                    responseTransaksi = response.body();
                    view.onSuccess(responseTransaksi.getMessage(),responseTransaksi.getId_transaksi());
                }else if (code==401) {
                     view.onFailurePost("Token Expired");
                }else {
                    view.onFailurePost("Gagal Menghubungi Server,Coba Lagi!");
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
