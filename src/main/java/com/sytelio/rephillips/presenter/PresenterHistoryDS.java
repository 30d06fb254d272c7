/*
 * Deletes or edits one display-share history entry on the server and tells an
 * IteratorHistoryDS.view which row changed. Each call sends the stored bearer token, the entry id
 * and a ModelUpdateDS body. The three position numbers never reach the server. They are handed
 * back to the view only on status 200, so it can locate the item in its own data. Transport
 * failures report the throwable's toString, which includes the exception class name.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorHistoryDS;
import com.sytelio.rephillips.model.ModelUpdateDS;
import com.sytelio.rephillips.model.ResultTransaksi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterHistoryDS implements IteratorHistoryDS.presenter{
    Context context;
    IteratorHistoryDS.view view;
    ApiInterface apiInterface;
    TinyDb tinyDb;

    public PresenterHistoryDS(Context context, IteratorHistoryDS.view view){
        this.context = context;
        this.view = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    @Override
    public void deleteData(ModelUpdateDS model, String id,int posisi,int posisi_detail,int id_transaksi) {
        view.showLoading();
        apiInterface.deleteHistoryDs("Bearer " + tinyDb.getString("token"),id,model)
                .enqueue(new Callback<ResultTransaksi>() {
                    @Override
                    public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                        view.dismissLoading();

                        // Only 200 confirms the delete. For 401 and any other code, only onFailure
                        // is called and onSuccessDelete is not reached.
                        if(response.code() == 200){
                            view.onSuccessDelete(id_transaksi,posisi,posisi_detail);
                        }else if (response.code() == 401){
                            view.onFailure("Token Expired");
                        }else{
                            view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                        view.dismissLoading();
                        // toString is used rather than getMessage, so the text still names the
                        // exception class even when its message is null.
                        view.onFailure(t.toString());

                    }
                });
    }

    @Override
    public void editData(ModelUpdateDS model, String id,int posisi,int posisi_detail,int id_transaksi) {
        view.showLoading();
        apiInterface.editHistoryDs("Bearer " + tinyDb.getString("token"),id,model)
                .enqueue(new Callback<ResultTransaksi>() {
                    @Override
                    public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                        view.dismissLoading();

                        // Status 200 is the only outcome that triggers onSuccessEdit. A 401
                        // reports token expiry, and every other code reports the generic server
                        // message.
                        if(response.code() == 200){
                            view.onSuccessEdit(id_transaksi,posisi,posisi_detail);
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
