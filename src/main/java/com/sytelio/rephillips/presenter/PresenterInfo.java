/*
 * Loads ModelInfo items for an id and marks one of them as read when the view opens it. getData
 * stores the 200 body in list and passes it to onsuccess. onDetail later takes the item at the
 * given position in that same list and sends its id, as a String, to readInfo. The read request
 * shows no loading indicator and reports nothing back to the view.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;
import android.util.Log;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorNews;
import com.sytelio.rephillips.model.ModelInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterInfo implements IteratorNews.presenter {
    Context context;
    IteratorNews.viewInfo view;
    /**
     * Must hold the result of a successful getData before onDetail is called, because readMessage
     * indexes into it.
     */
    List<ModelInfo> list;
    ApiInterface apiInterface;
    TinyDb tinyDb;

    public PresenterInfo(Context context, IteratorNews.viewInfo view){
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    public void getData(int id) {
        view.showLoading();
        apiInterface.getInfo("Bearer " + tinyDb.getString("token"),id)
                .enqueue(new Callback<List<ModelInfo>>() {
                    @Override
                    public void onResponse(Call<List<ModelInfo>> call, Response<List<ModelInfo>> response) {
                        view.dismissLoading();

                        // Status 200 replaces list. onDetail depends on this, so positions the
                        // view uses must come from this same result.
                        if(response.code() == 200){
                            list = response.body();
                            view.onsuccess(list);
                        }else if (response.code() == 401){
                            view.onFailure("Token Expired");
                        }else{
                            view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ModelInfo>> call, Throwable t) {
                        view.dismissLoading();
                        // The message is passed as is and may be null when the throwable carries
                        // none.
                        view.onFailure(t.getMessage());

                    }
                });
    }

    @Override
    public void onDetail(int posisi) {
        readMessage(posisi);
    }

    private void readMessage(final int index){
        apiInterface.readInfo("Bearer " + tinyDb.getString("token"),String.valueOf(list.get(index).getId()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A 200 only writes a log line under the tag "cek". Other codes, and the
                        // empty onFailure below, are ignored, so a failed mark-as-read never
                        // reaches the view.
                        if(response.code()==200){
                            Log.e("cek","di read");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }
}
