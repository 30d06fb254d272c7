/*
 * Fetches achievement data from the REST API and passes the results to a view callback. Every
 * public method runs the same cycle: show the loading indicator, then enqueue an asynchronous
 * Retrofit call authorised with a bearer token read from TinyDb, then dismiss the indicator on any
 * reply or network error before reporting. A 200 reply goes to the matching success callback, 401
 * becomes a "Token Expired" failure, and any other code becomes one generic failure message. The
 * five summary methods differ only in the endpoint they call, and each stores its reply in the
 * shared achievement field before reporting it.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;
import android.util.Log;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAchievement;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAchievDetail;
import com.sytelio.rephillips.model.ResponseAchievement;
import com.sytelio.rephillips.model.TimeGone;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements IteratorAchievement, and its view field uses that interface's nested view callback
 * type.
 */
public class PresenterAchievement implements IteratorAchievement {

    Context context;
    /**
     * Receives the loading state, the results and the failure messages; every call to it comes
     * from inside a Retrofit callback.
     */
    view view;
    /**
     * Holds the last ResponseAchievement returned by any of the five summary requests; each
     * success overwrites it, so it reflects whichever request finished last, not whichever was
     * started last.
     */
    ResponseAchievement achievement;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    /**
     * Builds the Retrofit service from the shared ApiClient and opens TinyDb. The token is read at
     * each request rather than here, so a token saved after construction is still used.
     */
    public PresenterAchievement(Context context, IteratorAchievement.view view) {
        this.context = context;
        this.view = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    /**
     * Requests a list of ModelAbsenDM for supervisor id_spv and month, both passed to the API
     * unchanged; a 200 list goes to onGetSuccess.
     */
    public void getDataSPV(String id_spv,int month) {
        view.showLoading();
        apiInterface.getAchievementSPV("Bearer " +tinyDb.getString("token"),id_spv,month).enqueue(new Callback<List<ModelAbsenDM>>() {
            @Override
            public void onResponse(Call<List<ModelAbsenDM>> call, Response<List<ModelAbsenDM>> response) {
                // Dismissing before the status check closes the indicator on success and on every
                // error branch alike.
                view.dismissLoading();
                // Only the exact code 200 counts as success; another 2xx code such as 201 falls
                // through to the generic failure branch.
                if (response.code()==200){
                    view.onGetSuccess(response.body());
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                } else {
                    // Only this method and getTimeGone log the unexpected status code, under the
                    // tag "error", before reporting.
                    Log.e("error",String.valueOf(response.code()));
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelAbsenDM>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Asks the API for the time-gone value for total_day and passes only the timegone field of the
     * reply to onGetTimeGone, not the whole TimeGone object.
     */
    public void getTimeGone(int total_day) {
        view.showLoading();
        apiInterface.getTimeGone("Bearer " +tinyDb.getString("token"),total_day).enqueue(new Callback<TimeGone>() {
            @Override
            public void onResponse(Call<TimeGone> call, Response<TimeGone> response) {
                view.dismissLoading();
                if (response.code()==200){
                    view.onGetTimeGone(response.body().getTimegone());
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {
                    Log.e("error",String.valueOf(response.code()));
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<TimeGone> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the achievement summary for total_day from the default endpoint. The four other
     * summary methods are the same apart from the endpoint, and all five report through onsuccess,
     * so the view cannot tell them apart by callback.
     */
    public void getData(int total_day) {
        view.showLoading();

        apiInterface.getDataAchievement("Bearer " +tinyDb.getString("token"),total_day).enqueue(new Callback<ResponseAchievement>() {
            @Override
            public void onResponse(Call<ResponseAchievement> call, Response<ResponseAchievement> response) {
                view.dismissLoading();
                if (response.code()==200){
                    // Stored before notifying, so the field already holds the new result when
                    // onsuccess runs.
                    achievement = response.body();
                    view.onsuccess(achievement);
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResponseAchievement> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Loads achievement details for total_day with no user id, so the request is identified only
     * by the token; the result goes to onGetDetail.
     */
    public void getDetailAchiev(int total_day) {
        view.showLoading();

        apiInterface.getDetailAchiev("Bearer " +tinyDb.getString("token"),total_day).enqueue(new Callback<List<ModelAchievDetail>>() {
            @Override
            public void onResponse(Call<List<ModelAchievDetail>> call, Response<List<ModelAchievDetail>> response) {
                view.dismissLoading();
                if (response.code()==200){
                    view.onGetDetail(response.body());
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelAchievDetail>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same as getDetailAchiev, but also sends id_user. Both report through onGetDetail, so a view
     * that uses both cannot tell which request a list came from.
     */
    public void getDetailAchievById(int total_day, int id_user) {
        view.showLoading();

        apiInterface.getDetailAchievById("Bearer " +tinyDb.getString("token"),total_day,id_user).enqueue(new Callback<List<ModelAchievDetail>>() {
            @Override
            public void onResponse(Call<List<ModelAchievDetail>> call, Response<List<ModelAchievDetail>> response) {
                view.dismissLoading();
                if (response.code()==200){
                    view.onGetDetail(response.body());
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelAchievDetail>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });

    }

    /**
     * Same cycle as getData, but calls getDataAchievementbySpv; the result also lands in the
     * achievement field and onsuccess.
     */
    public void getDataBySpv(int total_day) {
        view.showLoading();

        apiInterface.getDataAchievementbySpv("Bearer " +tinyDb.getString("token"),total_day).enqueue(new Callback<ResponseAchievement>() {
            @Override
            public void onResponse(Call<ResponseAchievement> call, Response<ResponseAchievement> response) {
                view.dismissLoading();
                if (response.code()==200){
                    achievement = response.body();
                    view.onsuccess(achievement);
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResponseAchievement> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same as getData, but requests getDataAchievementbyArea.
     */
    public void getDataByDm(int total_day) {
        view.showLoading();

        apiInterface.getDataAchievementbyArea("Bearer " +tinyDb.getString("token"),total_day).enqueue(new Callback<ResponseAchievement>() {
            @Override
            public void onResponse(Call<ResponseAchievement> call, Response<ResponseAchievement> response) {
                view.dismissLoading();
                if (response.code()==200){
                    achievement = response.body();
                    view.onsuccess(achievement);
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResponseAchievement> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same as getData, but requests getDataAchievementbyRegion.
     */
    public void getDataByRegion(int total_day) {
        view.showLoading();

        apiInterface.getDataAchievementbyRegion("Bearer " +tinyDb.getString("token"),total_day).enqueue(new Callback<ResponseAchievement>() {
            @Override
            public void onResponse(Call<ResponseAchievement> call, Response<ResponseAchievement> response) {
                view.dismissLoading();
                if (response.code()==200){
                    achievement = response.body();
                    view.onsuccess(achievement);
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResponseAchievement> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same as getData, but requests getDataAchievementbyNational; whichever summary request
     * finishes last decides what the achievement field holds.
     */
    public void getDataByNational(int total_day) {
        view.showLoading();

        apiInterface.getDataAchievementbyNational("Bearer " +tinyDb.getString("token"),total_day).enqueue(new Callback<ResponseAchievement>() {
            @Override
            public void onResponse(Call<ResponseAchievement> call, Response<ResponseAchievement> response) {
                view.dismissLoading();
                if (response.code()==200){
                    achievement = response.body();
                    view.onsuccess(achievement);
                }else if (response.code()==401){
                    view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResponseAchievement> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
}
