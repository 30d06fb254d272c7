/*
 * Edits and deletes history entries through the backend and tells an
 * IteratorHistoryRetDistributor.view which row changed. Both methods send the stored TinyDb token
 * as a Bearer header, together with the entry id and a ModelUpdateRetDistributor body. They
 * dismiss loading when the reply or failure arrives, and on status 200 they call back with the
 * caller's own transaction id, category id and position. A 401 gives "Token Expired", other
 * statuses give a generic server-error text, and a transport failure gives the Throwable's
 * toString.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorHistoryRetDistributor;
import com.sytelio.rephillips.model.ModelUpdateRetDistributor;
import com.sytelio.rephillips.model.ResultTransaksi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterUpdateHistory implements IteratorHistoryRetDistributor.presenter {
    Context context;
    IteratorHistoryRetDistributor.view view;
    List<ModelUpdateRetDistributor> list;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    public PresenterUpdateHistory(Context context, IteratorHistoryRetDistributor.view view) {
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb =new TinyDb(context);
    }
    @Override
    public void deleteData(ModelUpdateRetDistributor retDistributor,String id, int id_category, int position, int idtransaksi) {
        view.showLoading();
        apiInterface.deleteHistoryRetDistributor("Bearer "+tinyDb.getString("token"),id,retDistributor).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
                int code = response.code();
                if (code==200){
                    view.onSuccessDelete(idtransaksi,id_category,position);
                }else if (code==401) {
                    view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                view.dismissLoading();
                // toString includes the exception class name as well as its message, for example
                // "java.net.SocketTimeoutException: timeout", unlike the getMessage text used by
                // the other presenters.
                view.onFailure(t.toString());
            }
        });
    }

    @Override
    public void editData(ModelUpdateRetDistributor retDistributor, String id, int id_category, int position, int idtranskasi) {
        view.showLoading();
        apiInterface.editHistoryRetDistributor("Bearer "+tinyDb.getString("token"),id,retDistributor).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
                int code = response.code();
                if (code==200){
                    view.onSuccessEdit(idtranskasi,id_category,position);
                }else if (code==401) {
                   view.onFailure("Token Expired");
                }else {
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
