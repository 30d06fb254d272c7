/*
 * Deletes or edits one POSM history entry on the server and reports back to an
 * IteratorHistoryPOSM.view. Both operations send the stored bearer token, the entry id and a
 * ModelUpdatePosm body to their own endpoint. The numbers position, posisi and id_transaksi are
 * carried through the asynchronous callback untouched and returned to the view only when the
 * server answers 200. Any other status, or a transport failure, produces a single onFailure
 * message.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorHistoryPOSM;
import com.sytelio.rephillips.model.ModelUpdatePosm;
import com.sytelio.rephillips.model.ResultTransaksi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterHistoryPOSM implements IteratorHistoryPOSM.presenter {
    Context context;
    IteratorHistoryPOSM.view view;
    List<ModelUpdatePosm> list;
    ApiInterface apiInterface;
    TinyDb tinyDb;

    public PresenterHistoryPOSM(Context context, IteratorHistoryPOSM.view view){
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    @Override
    public void deleteData(ModelUpdatePosm modelUpdatePosm, String id, int position,int posisi,int id_transaksi) {
        view.showLoading();
        apiInterface.deleteHistoryPosm("Bearer " + tinyDb.getString("token"),id,modelUpdatePosm)
                .enqueue(new Callback<ResultTransaksi>() {
                    @Override
                    public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                        // Dismissing first means the loading indicator closes on success and on
                        // every error branch alike.
                        view.dismissLoading();

                        // Only exactly 200 leads to onSuccessDelete. A 401 maps to the
                        // token-expired text, and all other codes map to the generic server
                        // message.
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
                        // toString keeps the exception class in the message, unlike the getMessage
                        // used by the list fetches.
                        view.onFailure(t.toString());

                    }
                });
    }

    @Override
    public void editData(ModelUpdatePosm modelUpdatePosm, String id, int position,int posisi,int id_transaksi) {
        view.showLoading();
        apiInterface.editHistoryPosm("Bearer " + tinyDb.getString("token"),id,modelUpdatePosm)
                .enqueue(new Callback<ResultTransaksi>() {
                    @Override
                    public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                        view.dismissLoading();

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
