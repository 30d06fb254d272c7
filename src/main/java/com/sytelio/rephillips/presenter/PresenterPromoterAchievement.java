/*
 * Loads promoter achievement records for a period and shows them on one view. The records can be
 * the current user's own or those under a given supervisor. Both loaders attach the saved token
 * with a "Bearer " prefix, show loading around the asynchronous call, and map 200 to success, 401
 * to "Token Expired" and other codes to the fixed server-error text. Both write their result into
 * the same list field. onDetail then reads that field, so it works from whichever load succeeded
 * last.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorPromAchievement;
import com.sytelio.rephillips.model.ModelPromoterAchievement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterPromoterAchievement implements IteratorPromAchievement.presenter{
    IteratorPromAchievement.view view;
    ApiInterface apiInterface;
    /**
     * Starts empty and is replaced by each successful response from either loader.
     */
    List<ModelPromoterAchievement> list;
    Context context;
    TinyDb tinyDb;

    public PresenterPromoterAchievement(Context context, IteratorPromAchievement.view view){
        this.context=context;
        this.view=view;
        list=new ArrayList<>();
        apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb=new TinyDb(context);
    }

    /**
     * Sends only the period id with the token; the server works out whose records to return.
     */
    public void getData(int periodId){
        view.showLoading();
        apiInterface.getPromAchiev("Bearer "+tinyDb.getString("token"),periodId).enqueue(new Callback<List<ModelPromoterAchievement>>() {
            @Override
            public void onResponse(Call<List<ModelPromoterAchievement>> call, Response<List<ModelPromoterAchievement>> response) {
                view.dismissLoading();
                if (response.code() == 200) {
                    // Replaces the shared list, so detail taps after this refer to these records.
                    list=response.body();
                    view.onsuccess(list);
                }else if(response.code()==401){
                    view.onFailure("Token Expired");
                }
                else{
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelPromoterAchievement>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void onDetail(int position) {
        // Passes the whole list with the position unchecked; the position must index the list from
        // the last successful load.
        view.senDetail(position,list);
    }

    /**
     * Works like getData but sends the supervisor id before the period id. If both loaders are in
     * flight, the response that arrives last decides what list holds.
     */
    public void getDataBBySpv(int spvID,int periodId){
        view.showLoading();
        apiInterface.getPromAchievBySpv("Bearer "+tinyDb.getString("token"),spvID,periodId).enqueue(new Callback<List<ModelPromoterAchievement>>() {
            @Override
            public void onResponse(Call<List<ModelPromoterAchievement>> call, Response<List<ModelPromoterAchievement>> response) {
                view.dismissLoading();
                if (response.code() == 200) {
                    list=response.body();
                    view.onsuccess(list);
                }else if(response.code()==401){
                    view.onFailure("Token Expired");
                }
                else{
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelPromoterAchievement>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
}
