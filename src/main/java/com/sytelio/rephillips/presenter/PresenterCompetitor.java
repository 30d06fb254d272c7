/*
 * Loads competitor lists for display and uploads competitor records with a photo. The read methods
 * report to an IteratorGeneral.view and keep the latest list in a field that onClickGroup passes
 * back to that view, so a click refers to whichever list arrived last. The two upload methods
 * report to a separate viewAddCompetitor and treat a 200 reply as success only when its status
 * flag is set. Each request sends a bearer token read from TinyDb at call time and dismisses the
 * loading indicator on every reply or network error.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ResultTransaksi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterCompetitor implements IteratorGeneral.presenter, IteratorGeneral.presenterCompetitor {

    Context context;
    IteratorGeneral.view view;
    IteratorGeneral.viewAddCompetitor viewCompetitor;
    /**
     * Replaced as a whole by getData or getDataCategory on success. It starts empty under the
     * three-argument constructor, so onClickGroup sends an empty list if it runs before any load.
     */
    List<ModelGeneral> list;
    ResultTransaksi responseTransaksi;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    /**
     * Sets both views, so an instance built here supports both the list methods and the upload
     * methods.
     */
    public PresenterCompetitor(Context context, IteratorGeneral.view view,IteratorGeneral.viewAddCompetitor viewCompetitor) {
        this.context = context;
        this.view = view;
        this.viewCompetitor = viewCompetitor;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    /**
     * Leaves view and list unset, so an instance built here supports only the two upload methods;
     * getData, getDataCategory and onClickGroup need the other constructor.
     */
    public PresenterCompetitor(Context context, IteratorGeneral.viewAddCompetitor viewCompetitor) {
        this.context = context;
        this.viewCompetitor = viewCompetitor;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    /**
     * Fetches competitors filtered by the given string and reports through onSuccessCompetitor,
     * whereas getDataCategory reports through onsuccess.
     */
    public void getData(String competitor) {
        view.showLoading();

        apiInterface.getCompetitor("Bearer " +tinyDb.getString("token"),competitor).enqueue(new Callback<List<ModelGeneral>>() {
            @Override
            public void onResponse(Call<List<ModelGeneral>> call, Response<List<ModelGeneral>> response) {

                view.dismissLoading();
                if (response.code()==200){
                    list = response.body();
                    view.onSuccessCompetitor(list);
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {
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

    public void getDataCategory(String kategori_competitor) {
        view.showLoading();

        // The second argument is always the literal "2"; only kategori_competitor comes from the
        // caller.
        apiInterface.getCompetitorKategori("Bearer " +tinyDb.getString("token"),"2",kategori_competitor).enqueue(new Callback<List<ModelGeneral>>() {
            @Override
            public void onResponse(Call<List<ModelGeneral>> call, Response<List<ModelGeneral>> response) {

                view.dismissLoading();
                if (response.code()==200){
                    list = response.body();
                    // onsuccess receives an empty string as its first argument; only the list
                    // carries data here.
                    view.onsuccess("",list);
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {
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

    @Override
    public void onClickGroup(int id_competitor) {
        view.senDetail(id_competitor,list);
    }

    @Override
    public void onpPostCompetitor(MultipartBody.Part multipartImg, int aktifitas_id, RequestBody categori_competitor, RequestBody quantity, RequestBody price, RequestBody category, RequestBody competitor_produk, int competitor) {
        viewCompetitor.showLoading();

        apiInterface.addCompetitor( "Bearer "+ tinyDb.getString("token"),multipartImg,aktifitas_id,categori_competitor,quantity,price,category,competitor_produk,competitor).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                viewCompetitor.dismissLoading();
                if (response.code()==200){
                    responseTransaksi = response.body();
                    // A 200 reply can still be a rejection: a false status sends the server's
                    // message to onFailure, and only a true status passes the message and the new
                    // transaction id to onSuccessCompetiror.
                    if (responseTransaksi.isStatus()){
                        viewCompetitor.onSuccessCompetiror(responseTransaksi.getMessage(),responseTransaksi.getId_transaksi());
                    }else {
                        viewCompetitor.onFailure(responseTransaksi.getMessage());
                    }

                }else if (response.code()==401){
                    viewCompetitor.onFailure("Token Expired");
                }else {
                    try {
                        // Other codes show the raw text of the error body. If reading it throws
                        // IOException, the stack trace is printed and the view gets no failure
                        // message, though loading has already been dismissed.
                        viewCompetitor.onFailure(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                // Here the failure is reported before the indicator is dismissed, the reverse of
                // the order in onResponse.
                viewCompetitor.onFailure(t.getMessage());
                viewCompetitor.dismissLoading();
            }
        });
    }

    /**
     * Same flow as onpPostCompetitor, with the extra date string forwarded to addCompetitorDate;
     * success and failure are handled the same way.
     */
    public void onpPostCompetitorDate(MultipartBody.Part multipartImg, int aktifitas_id, RequestBody categori_competitor, RequestBody quantity, RequestBody price, RequestBody category, RequestBody competitor_produk, int competitor, String date) {
        viewCompetitor.showLoading();

        apiInterface.addCompetitorDate( "Bearer "+ tinyDb.getString("token"),multipartImg,aktifitas_id,categori_competitor,quantity,price,category,competitor_produk,competitor,date).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                viewCompetitor.dismissLoading();
                if (response.code()==200){
                    responseTransaksi = response.body();
                    if (responseTransaksi.isStatus()){
                        viewCompetitor.onSuccessCompetiror(responseTransaksi.getMessage(),responseTransaksi.getId_transaksi());
                    }else {
                        viewCompetitor.onFailure(responseTransaksi.getMessage());
                    }

                }else if (response.code()==401){
                    viewCompetitor.onFailure("Token Expired");
                }else {
                    try {
                        viewCompetitor.onFailure(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                viewCompetitor.onFailure(t.getMessage());
                viewCompetitor.dismissLoading();
            }
        });
    }
}
