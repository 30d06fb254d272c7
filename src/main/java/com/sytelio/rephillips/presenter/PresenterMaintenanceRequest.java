/*
 * Loads the region, area and store lists for a maintenance request form, submits the request with
 * photo parts, and forwards a selected store to the view. Every request sends the TinyDb "token"
 * value as a bearer header and shows loading before it is enqueued. Region results go straight to
 * the view. Area and store results are also kept in fields. onCallback hands the cached store list
 * to the view, so a selection index only lines up with the data after getDataStore has succeeded.
 * Codes other than 200 and 401 forward the raw error body text as the failure message.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorMaintenanceRequest;
import com.sytelio.rephillips.model.ModelArea;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelMaintenance;
import com.sytelio.rephillips.model.ModelRegion;
import com.sytelio.rephillips.model.ModelStoreView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterMaintenanceRequest implements IteratorMaintenanceRequest.presenter {
    Context context ;
    IteratorMaintenanceRequest.view view;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    List<ModelRegion> region;
    List<ModelArea> area;
    /**
     * Holds the last store list received. It starts empty, so onCallback called before any store
     * load passes an empty list.
     */
    List<ModelStoreView> store;

    public PresenterMaintenanceRequest(Context context, IteratorMaintenanceRequest.view view) {
        this.context = context;
        this.view = view;
        area = new ArrayList<>();
        region = new ArrayList<>();
        store = new ArrayList<>();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb = new TinyDb(context);
    }

    public void getDataRegion(){
        view.showLoading();
        apiInterface.getDataRegion("Bearer "+tinyDb.getString("token")).enqueue(new Callback<List<ModelGeneral>>() {
            @Override
            public void onResponse(Call<List<ModelGeneral>> call, Response<List<ModelGeneral>> response) {
                // Loading is dismissed before branching on the code, so every response path clears
                // it.
                view.dismissLoading();
                if (response.code() == 200){
                    view.onSuccessRegion(response.body());
                }else  if (response.code() == 401) {
                    view.onFailure("Token Expired");
                } else {
                    // Reading the error body can throw IOException. In that case only a stack
                    // trace is printed, and the view gets no failure message.
                    try {
                        view.onFailure(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ModelGeneral>> call, Throwable t) {
                // Reports t.toString(), which includes the exception class name, not just its
                // message.
                view.onFailure(t.toString());
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getDataArea(int id) {
        view.showLoading();
        // The numeric id is sent as text; for example, region 7 is sent as "7".
        apiInterface.getDataArea("Bearer "+tinyDb.getString("token"),String.valueOf(id)).enqueue(new Callback<List<ModelArea>>() {
            @Override
            public void onResponse(Call<List<ModelArea>> call, Response<List<ModelArea>> response) {
                 if (response.code() == 200){
                     // Replaces the cached area list with the response body; nothing is appended.
                     area = response.body();
                     view.onSuccessArea(area);
                     // From here on, each branch dismisses loading after calling the view,
                     // including the IOException catch, so the indicator is cleared on every path.
                     view.dismissLoading();
                } else  if (response.code() == 401){
                     view.onFailure("Token Expired");
                     view.dismissLoading();
                } else {
                     try {
                         view.onFailure(response.errorBody().string());
                         view.dismissLoading();
                     } catch (IOException e) {
                         e.printStackTrace();
                         view.dismissLoading();
                     }
                 }
            }

            @Override
            public void onFailure(Call<List<ModelArea>> call, Throwable t) {
                view.onFailure(t.toString());
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getDataStore(int id) {
        view.showLoading();
        apiInterface.getDataStore("Bearer "+tinyDb.getString("token"),String.valueOf(id)).enqueue(new Callback<List<ModelStoreView>>() {
            @Override
            public void onResponse(Call<List<ModelStoreView>> call, Response<List<ModelStoreView>> response) {
                if (response.code() == 200){
                    // This replacement is the list that onCallback later passes to the view.
                    store = response.body();
                    view.onSuccessStore(store);
                    view.dismissLoading();
                } else  if (response.code() == 401) {
                    view.onFailure("Token Expired");
                    view.dismissLoading();
                } else {
                    try {
                        view.onFailure(response.errorBody().string());
                        view.dismissLoading();
                    } catch (IOException e) {
                        e.printStackTrace();
                        view.dismissLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ModelStoreView>> call, Throwable t) {
                view.onFailure(t.toString());
                view.dismissLoading();
            }
        });
    }

    @Override
    public void sendData(int area_id, int store_id, int region_id, String id_master_store, String title, String desc, String cp, List<MultipartBody.Part> foto) {
        view.showLoading();
        apiInterface.postMaintenanceReq("Bearer "+tinyDb.getString("token"),area_id,store_id,region_id,id_master_store,title,desc,cp,foto).
                enqueue(new Callback<ModelMaintenance>() {
                    @Override
                    public void onResponse(Call<ModelMaintenance> call, Response<ModelMaintenance> response) {
                        if (response.code() == 200){
                         view.onSuccessSubmit();
                         view.dismissLoading();
                        } else  if (response.code() == 401) {
                            view.onFailure("Token Expired");
                            view.dismissLoading();
                        } else {
                            try {
                                view.onFailure(response.errorBody().string());
                                view.dismissLoading();
                            } catch (IOException e) {
                                e.printStackTrace();
                                view.dismissLoading();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelMaintenance> call, Throwable t) {
                        view.onFailure(t.toString());
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void onCallback(int o) {
        view.senDetail(o,store);
    }


}
