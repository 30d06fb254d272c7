/*
 * Lists quizzes and tells the backend when one has been read. getData fetches the quiz list with
 * the saved Bearer token and stores it in list. readQuiz looks up the quiz id by position in that
 * stored list, so it depends on a previous successful getData. readQuiz only writes a log entry on
 * a 200 response and gives the view no result besides dismissing the loading state.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;
import android.util.Log;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorQuiz;
import com.sytelio.rephillips.model.ModelQuiz;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterQuiz implements IteratorQuiz.presenter{
    IteratorQuiz.view view;
    ApiInterface apiInterface;
    /**
     * Last successful quiz list; readQuiz takes quiz ids from here by position.
     */
    List<ModelQuiz> list;
    Context context;
    TinyDb tinyDb;

    public PresenterQuiz(Context context, IteratorQuiz.view view){
        this.context=context;
        this.view=view;
        list=new ArrayList<>();
        apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb=new TinyDb(context);
    }


    @Override
    public void getData() {
        view.showLoading();
        apiInterface.getListQuiz("Bearer "+tinyDb.getString("token")).enqueue(new Callback<List<ModelQuiz>>() {
            @Override
            public void onResponse(Call<List<ModelQuiz>> call, Response<List<ModelQuiz>> response) {
                view.dismissLoading();
                if (response.code() == 200) {
                    list=response.body();
                    view.onSuccess(list);
                }else if(response.code()==401){
                    view.onFailure("Token Expired");
                }
                else{
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelQuiz>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Precondition: position must index the list from the last successful getData. Before that the
     * list is empty, and list.get throws IndexOutOfBoundsException before any request is sent.
     */
    public void readQuiz(int position){
        view.showLoading();
        apiInterface.getReadQuiz("Bearer "+tinyDb.getString("token"),list.get(position).getId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.dismissLoading();
                // Only a 200 is logged. Other status codes and transport failures pass silently
                // apart from dismissing the loading state.
                if(response.code()==200){
                 Log.e("cek","di read");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.dismissLoading();
            }
        });
    }
}
