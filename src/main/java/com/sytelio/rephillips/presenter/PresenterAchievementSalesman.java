/*
 * Fetches the salesman achievement summary for a number of days and passes it to a view. It uses
 * the same cycle as the other presenters: show the indicator, send an asynchronous bearer-token
 * request, dismiss the indicator, then report success on 200, "Token Expired" on 401 and a generic
 * message otherwise.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAchievementSalesman;
import com.sytelio.rephillips.model.ResponseAchievementSalesman;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterAchievementSalesman implements IteratorAchievementSalesman {

    Context context;
    IteratorAchievementSalesman.view view;
    /**
     * Holds the last successful reply; each 200 overwrites it just before onsuccess is called.
     */
    ResponseAchievementSalesman achievement;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    public PresenterAchievementSalesman(Context context, view view) {
        this.context = context;
        this.view = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    /**
     * total_day is sent to the API unchanged. A network error reports the throwable's message,
     * which can be null, instead of an HTTP status.
     */
    public void getData(int total_day) {
        view.showLoading();

        apiInterface.getDataAchievementSalesman("Bearer " +tinyDb.getString("token"),total_day).enqueue(new Callback<ResponseAchievementSalesman>() {
            @Override
            public void onResponse(Call<ResponseAchievementSalesman> call, Response<ResponseAchievementSalesman> response) {
                view.dismissLoading();
                if (response.code()==200){
                    achievement = response.body();
                    view.onsuccess(achievement);
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                } else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResponseAchievementSalesman> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
}
