/*
 * Sends sales-report data to the backend over Retrofit and passes the outcome to an
 * IteratorSalesReport.view. Every public method follows the same path: it shows the loading
 * indicator, then enqueues an asynchronous call with the token saved in TinyDb as a Bearer header.
 * When the callback runs, it dismisses loading and reports either a result or a message. HTTP 200
 * counts as success, 401 gives "Token Expired", any other status gives a generic server-error
 * text, and a transport failure passes on the Throwable's message. The four submit methods share
 * the responseTransaksi field, and each successful reply overwrites it.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorSalesReport;
import com.sytelio.rephillips.model.ModelDisplayShare;
import com.sytelio.rephillips.model.ModelPartner;
import com.sytelio.rephillips.model.ModelSales;
import com.sytelio.rephillips.model.ModelTBAT;
import com.sytelio.rephillips.model.ResultTransaksi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterSalesReport implements IteratorSalesReport.presenter {
    Context context;
    IteratorSalesReport.view view;
    ApiInterface apiInterface;
    /**
     * Holds the body of the latest successful submit reply. onSalesReport, onSalesReportDate,
     * onTbat and onDisplayShare all overwrite it, so it reflects whichever of their callbacks
     * finished last.
     */
    ResultTransaksi responseTransaksi;
    TinyDb tinyDb;
    /**
     * Builds a Retrofit service from ApiClient and a TinyDb over the given context. The token is
     * read from TinyDb on every request and is not cached here, so a token saved after
     * construction is still used.
     */
    public PresenterSalesReport(Context context, IteratorSalesReport.view view) {
        this.context = context;
        this.view = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb =new TinyDb(context);
    }
    /**
     * Fetches the partners for the given id and passes the parsed list to view.onGetPartner.
     * Unlike the submit methods, this one dismisses loading inside each branch instead of once
     * before branching.
     */
    public void getData(int id){
        view.showLoading();
        // The header is "Bearer " followed by the stored "token" value; for example, a stored
        // value abc123 is sent as "Bearer abc123".
        apiInterface.getPartner("Bearer "+tinyDb.getString("token"),id).enqueue(new Callback<List<ModelPartner>>() {
            @Override
            public void onResponse(Call<List<ModelPartner>> call, Response<List<ModelPartner>> response) {
                int code = response.code();
                if (code==200){
                    view.dismissLoading();
                    view.onGetPartner(response.body());
                }else if (code==401) {
                    view.dismissLoading();
                    view.onFailurePost("Token Expired");
                }else {
                    view.dismissLoading();
                    view.onFailurePost("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelPartner>> call, Throwable t) {
                view.dismissLoading();
                view.onFailurePost(t.getMessage());
            }
        });
    }
    @Override
    public void onSalesReport(ModelSales sales, String token) {
        view.showLoading();
        apiInterface.salesReport("Bearer "+ tinyDb.getString("token"),sales,token).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                // Loading is dismissed once before branching, so every status code leaves the
                // indicator hidden.
                view.dismissLoading();
                int code = response.code();
                if (code==200){
                    responseTransaksi = response.body();
                    // The message and transaction id are taken straight from the parsed body and
                    // reach the view unchanged.
                    view.onSuccess(responseTransaksi.getMessage(),responseTransaksi.getId_transaksi());
                }else if (code==401) {
                    view.onFailurePost("Token Expired");
                }else {
                    view.onFailurePost("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                // On a network or parsing failure, the error is shown before the loading indicator
                // is dismissed, which is the reverse of the order used in onResponse.
                view.onFailurePost(t.getMessage());
                view.dismissLoading();
            }
        });
    }

    /**
     * Same flow as onSalesReport, but it calls salesReportDate with only the ModelSales body and
     * no extra token argument.
     */
    public void onSalesReportDate(ModelSales sales) {
        view.showLoading();
        apiInterface.salesReportDate("Bearer "+ tinyDb.getString("token"),sales).enqueue(new Callback<ResultTransaksi>() {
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

    @Override
    public void onTbat(ModelTBAT tbat,String token) {
        view.showLoading();
        apiInterface.salesTbat("Bearer "+ tinyDb.getString("token"),tbat,token).enqueue(new Callback<ResultTransaksi>() {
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

    @Override
    public void onDisplayShare(ModelDisplayShare share) {
        view.showLoading();
        apiInterface.dispayShare("Bearer "+ tinyDb.getString("token"),share).enqueue(new Callback<ResultTransaksi>() {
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
