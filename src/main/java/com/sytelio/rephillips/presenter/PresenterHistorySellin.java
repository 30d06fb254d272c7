/*
 * Deletes or edits one sell-in history entry on the server and reports back to an
 * IteratorHistorySellin.view. Both calls send the stored bearer token, the entry id and the
 * ModelHistorySellin itself as the request body. The numbers position, posisi and id_transaksi are
 * never sent; they return to the view unchanged on status 200 so it can find the affected row. A
 * 401, any other status, or a transport error ends in onFailure instead.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorHistorySellin;
import com.sytelio.rephillips.model.ModelHistorySellin;
import com.sytelio.rephillips.model.ResultTransaksi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterHistorySellin implements IteratorHistorySellin.presenter {
    Context context;
    IteratorHistorySellin.view view;
    List<ModelHistorySellin> list;
    ApiInterface apiInterface;
    TinyDb tinyDb;

    public PresenterHistorySellin(Context context, IteratorHistorySellin.view view){
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    @Override
    public void deleteData(ModelHistorySellin modelHistorySellin, String id, int position,int posisi,int id_transaksi) {
        view.showLoading();
        apiInterface.deleteHistorySellin("Bearer " + tinyDb.getString("token"),id,modelHistorySellin)
                .enqueue(new Callback<ResultTransaksi>() {
                    @Override
                    public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                        // Closing the loading indicator before the status check means no branch
                        // can leave it open.
                        view.dismissLoading();

                        // Only exactly 200 confirms the delete. Other 2xx codes, such as 204, fall
                        // into the generic failure branch.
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
                        // Transport errors surface as the throwable's toString, which gives the
                        // exception class plus its message.
                        view.onFailure(t.toString());

                    }
                });
    }

    @Override
    public void editData(ModelHistorySellin modelHistorySellin, String id, int position,int posisi,int id_transaksi) {
        view.showLoading();
        apiInterface.editHistorySellin("Bearer " + tinyDb.getString("token"),id,modelHistorySellin)
                .enqueue(new Callback<ResultTransaksi>() {
                    @Override
                    public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                        view.dismissLoading();

                        // On 200 the view receives onSuccessEdit. A 401 shows token expiry, and
                        // any other status shows the generic server message.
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
