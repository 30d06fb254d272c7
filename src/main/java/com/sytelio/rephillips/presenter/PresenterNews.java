/*
 * Loads the news list, forwards a selected item to the view, and marks items as read on the
 * server, all with the TinyDb bearer token. getData caches the list that onDetail checks positions
 * against. readMessage works on whatever list its caller passes in, not on the cache.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;
import android.util.Log;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorNews;
import com.sytelio.rephillips.model.ModelNews;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterNews implements IteratorNews.presenter {
    Context context ;
    IteratorNews.view view;
    ApiInterface apiInterface;
    List<ModelNews> list;
    TinyDb tinyDb;

    public PresenterNews(Context context, IteratorNews.view view) {
        this.context = context;
        this.view = view;
        // Starts empty, so onDetail does nothing for any non-negative position until getData
        // succeeds.
        list = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    public void getData(){
        view.showLoading();
        apiInterface.getNews("Bearer "+tinyDb.getString("token")).enqueue(new Callback<List<ModelNews>>() {
            @Override
            public void onResponse(Call<List<ModelNews>> call, Response<List<ModelNews>> response) {
                view.dismissLoading();
                if (response.code()==200){
                     list = response.body();
                     view.onsuccess(list);
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {view.onFailure("Gagal Menghubungi Server,Coba Lagi!");}
            }

            @Override
            public void onFailure(Call<List<ModelNews>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
    @Override
    public void onDetail(int position) {
        // With 3 cached items, position 2 is forwarded and position 3 is ignored.
        if (position < list.size()) {
            view.senDetail(position,list);
        }
    }

    /**
     * Sends the id of list.get(position) as text, without showing a loading indicator. A 200 only
     * writes a log line; every other outcome, including transport failure, is silent.
     */
    public void readMessage(final int position, final List<ModelNews> list){
        apiInterface.readNews("Bearer "+tinyDb.getString("token"),String.valueOf(list.get(position).getId()))
                .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200){
                    Log.e("cek","di read");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) { }
        });
    }

}
