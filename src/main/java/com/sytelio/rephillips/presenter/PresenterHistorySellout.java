/*
 * Deletes or edits one sell-out history entry on the server on behalf of an
 * IteratorHistorySellout.view. Each call sends the stored bearer token, the entry id and the
 * ModelHistorySellout object as the body. The numbers position, posisi and id_transaksi stay on
 * the client and are returned to the view only when the response status is 200. Status 401
 * produces a token-expired message, other statuses produce a generic message, and transport
 * failures produce the throwable's toString.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorHistorySellout;
import com.sytelio.rephillips.model.ModelHistorySellout;
import com.sytelio.rephillips.model.ResultTransaksi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterHistorySellout implements IteratorHistorySellout.presenter {
    Context context;
    IteratorHistorySellout.view view;
    List<ModelHistorySellout> list;
    ApiInterface apiInterface;
    TinyDb tinyDb;

    public PresenterHistorySellout(Context context, IteratorHistorySellout.view view){
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    @Override
    public void deleteData(ModelHistorySellout modelHistorySellin, String id, int position,int posisi,int id_transaksi) {
        view.showLoading();
        apiInterface.deleteHistorySellout("Bearer " + tinyDb.getString("token"),id,modelHistorySellin)
                .enqueue(new Callback<ResultTransaksi>() {
                    @Override
                    public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                        // Loading is dismissed before any branch runs, so the indicator closes on
                        // every status.
                        view.dismissLoading();

                        // Only a 200 reply counts as a completed delete. Any other code, including
                        // other 2xx codes, goes to one of the failure messages.
                        if(response.code() == 200){
                            view.onSuccessDelete(id_transaksi,position,posisi);
                        }else if (response.code() == 401){
                            view.onFailure("Token Expired");
                        }else{
                            view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                        view.dismissLoading();
                        // toString, not getMessage, so the text names the exception class even
                        // when the message is null.
                        view.onFailure(t.toString());

                    }
                });
    }

    @Override
    public void editData(ModelHistorySellout modelHistorySellin, String id, int position,int posisi,int id_transaksi) {
        view.showLoading();
        apiInterface.editHistorySellout("Bearer " + tinyDb.getString("token"),id,modelHistorySellin)
                .enqueue(new Callback<ResultTransaksi>() {
                    @Override
                    public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                        view.dismissLoading();

                        // onSuccessEdit fires only for 200. For 401 and other codes, only
                        // onFailure runs.
                        if(response.code() == 200){
                            view.onSuccessEdit(id_transaksi,position,posisi);
                        }else if (response.code() == 401){
                            view.onFailure("Token Expired");
                        }else{
                            view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                        view.dismissLoading();
                        view.onFailure(t.toString());

                    }
                });
    }
}
