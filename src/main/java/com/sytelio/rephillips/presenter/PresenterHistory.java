/*
 * Fetches three kinds of history from the API for one IteratorHistory.view. ModelHistory lists
 * come by int id through getHistory or getHistoryBySpv, or by String id through getHistoryBySpv2.
 * HistoryDisplayShare and ModelHistoryPosm lists each have their own fetch. Each fetch runs the
 * same sequence: showLoading, an asynchronous request carrying the stored bearer token, then
 * dismissLoading followed by either the success callback for that kind or onFailure. The three
 * list fields each hold the latest body of their kind.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorHistory;
import com.sytelio.rephillips.model.HistoryDisplayShare;
import com.sytelio.rephillips.model.ModelHistory;
import com.sytelio.rephillips.model.ModelHistoryPosm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterHistory implements IteratorHistory {
    Context context;
    IteratorHistory.view view;
    /**
     * Holds the latest ModelHistory body. getData, getDataBySPv and getDataBySPv2 all replace it
     * whole and all report through onsuccess, so the view gets the same callback whichever of them
     * answered. It starts as an empty list, not null.
     */
    List<ModelHistory> list;
    /**
     * Written only by getDataDs.
     */
    List<HistoryDisplayShare> listds;
    /**
     * Written only by getDataPOSM.
     */
    List<ModelHistoryPosm> listposm;
    ApiInterface apiInterface;
    TinyDb tinyDb;

    /**
     * Builds the Retrofit service and TinyDb once. The token is read again on every call, so a
     * token saved after construction is still picked up.
     */
    public PresenterHistory(Context context, IteratorHistory.view view){
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        listds = new ArrayList<>();
        listposm = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    public void getData(int id) {
        view.showLoading();
        // The id goes to getHistory as given, with no range or sign check here.
        apiInterface.getHistory("Bearer " + tinyDb.getString("token"),id)
                .enqueue(new Callback<List<ModelHistory>>() {
                    @Override
                    public void onResponse(Call<List<ModelHistory>> call, Response<List<ModelHistory>> response) {
                        // Loading is dismissed before branching, so the indicator closes whatever
                        // status comes back.
                        view.dismissLoading();
                        // Only exactly 200 is a success. Any other code, including other 2xx
                        // codes, reaches one of the two failure messages.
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
                    public void onFailure(Call<List<ModelHistory>> call, Throwable t) {
                        // This path covers transport errors such as no connection, a timeout or an
                        // unparseable body. Throwable.getMessage may be null, so the view can
                        // receive a null message.
                        view.dismissLoading();
                        view.onFailure(t.getMessage());

                    }
                });
    }

    /**
     * Same flow as getData, but through getHistoryBySpv. Its result also overwrites list and
     * arrives through onsuccess.
     */
    public void getDataBySPv(int id) {
        view.showLoading();
        apiInterface.getHistoryBySpv("Bearer " + tinyDb.getString("token"),id)
                .enqueue(new Callback<List<ModelHistory>>() {
                    @Override
                    public void onResponse(Call<List<ModelHistory>> call, Response<List<ModelHistory>> response) {
                        view.dismissLoading();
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
                    public void onFailure(Call<List<ModelHistory>> call, Throwable t) {
                        view.dismissLoading();
                        view.onFailure(t.getMessage());

                    }
                });
    }

    public void getDataBySPv2(String id) {
        view.showLoading();
        // The String id is passed to getHistoryBySpv2 unchanged. No parsing or checking happens
        // here.
        apiInterface.getHistoryBySpv2("Bearer " + tinyDb.getString("token"),id)
                .enqueue(new Callback<List<ModelHistory>>() {
                    @Override
                    public void onResponse(Call<List<ModelHistory>> call, Response<List<ModelHistory>> response) {
                        view.dismissLoading();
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
                    public void onFailure(Call<List<ModelHistory>> call, Throwable t) {
                        view.dismissLoading();
                        view.onFailure(t.getMessage());

                    }
                });
    }

    /**
     * Fetches HistoryDisplayShare rows for d and reports them through onsuccessDs instead of
     * onsuccess. Errors still share onFailure with the other fetches.
     */
    public void getDataDs(int d) {
        view.showLoading();
        apiInterface.getHistoryDS("Bearer " + tinyDb.getString("token"),d)
                .enqueue(new Callback<List<HistoryDisplayShare>>() {
                    @Override
                    public void onResponse(Call<List<HistoryDisplayShare>> call, Response<List<HistoryDisplayShare>> response) {
                        view.dismissLoading();
                        if(response.code() == 200){
                            listds = response.body();
                            view.onsuccessDs(listds);
                        }else if (response.code() == 401){
                            view.onFailure("Token Expired");
                        }else{
                            view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<HistoryDisplayShare>> call, Throwable t) {
                        view.dismissLoading();
                        view.onFailure(t.getMessage());

                    }
                });
    }

    /**
     * Fetches ModelHistoryPosm rows for d and reports them through onsuccessPOSM. The
     * 200/401/other branching is the same as in the other fetches.
     */
    public void getDataPOSM(int d) {
        view.showLoading();
        apiInterface.getHistoryPOSM("Bearer " + tinyDb.getString("token"),d)
                .enqueue(new Callback<List<ModelHistoryPosm>>() {
                    @Override
                    public void onResponse(Call<List<ModelHistoryPosm>> call, Response<List<ModelHistoryPosm>> response) {
                        view.dismissLoading();
                        if(response.code() == 200){
                            listposm = response.body();
                            view.onsuccessPOSM(listposm);
                        }else if (response.code() == 401){
                            view.onFailure("Token Expired");
                        }else{
                            view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ModelHistoryPosm>> call, Throwable t) {
                        view.dismissLoading();
                        view.onFailure(t.getMessage());

                    }
                });
    }
}
