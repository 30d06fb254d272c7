/*
 * Loads product lists from the backend for one of two screen contracts and hands the results to
 * that screen. Each constructor sets only one callback target, either view or viewDs, so getData
 * goes with the view-built instance and getDataDS with the viewDS-built one. Both requests send
 * the token saved in TinyDb with a "Bearer " prefix. They run asynchronously, with a loading state
 * shown before the call and dismissed in every callback. The last successful list is kept in the
 * shared list field, and onClickProduct passes it on together with the tapped position.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorProduct;
import com.sytelio.rephillips.model.ModelProduct;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterProduct implements IteratorProduct.presenter {
    IteratorProduct.view view;
    IteratorProduct.viewDS viewDs;
    ApiInterface apiInterface;
    /**
     * Holds the most recent successful response; it starts as an empty list, so it stays empty
     * until a load succeeds.
     */
    List<ModelProduct> list;
    Context context;
    TinyDb tinyDb;


    /**
     * Builds the instance for the view contract; viewDs is left null here.
     */
    public PresenterProduct(Context context, IteratorProduct.view view){
        this.context=context;
        this.view=view;
        list=new ArrayList<>();
        apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb=new TinyDb(context);
    }

    /**
     * Builds the instance for the viewDS contract; view is left null here, so only getDataDS and
     * its callbacks have a target.
     */
    public PresenterProduct(Context context, IteratorProduct.viewDS view){
        this.context=context;
        this.viewDs=view;
        list=new ArrayList<>();
        apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb=new TinyDb(context);
    }

    public void getData(String name){
        view.showLoading();
        // enqueue returns at once and the callbacks run later, so the loading state is dismissed
        // inside both callbacks rather than after this call.
        apiInterface.getProduct("Bearer "+tinyDb.getString("token"),name).enqueue(new Callback<List<ModelProduct>>() {
            @Override
            public void onResponse(Call<List<ModelProduct>> call, Response<List<ModelProduct>> response) {
                view.dismissLoading();
                // Only exactly 200 counts as success; 401 is reported as an expired token, and any
                // other code, such as 404 or 500, gets the fixed server-error message.
                if (response.code() == 200) {
                    list=response.body();
                    view.onsuccessProduct(list);
                }else if(response.code()==401){
                    view.onFailure("Token Expired");
                }
                else{
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelProduct>> call, Throwable t) {
                view.dismissLoading();
                // Network and conversion failures pass the throwable's message straight to the
                // view.
                view.onFailure(t.getMessage());
            }
        });
    }

    public void getDataDS(String name){
        viewDs.showLoading();
        // Calls getCategory with the given name but expects a product list back, then handles it
        // the same way as getData, routed to viewDs.
        apiInterface.getCategory("Bearer "+tinyDb.getString("token"),name).enqueue(new Callback<List<ModelProduct>>() {
            @Override
            public void onResponse(Call<List<ModelProduct>> call, Response<List<ModelProduct>> response) {
                viewDs.dismissLoading();
                if (response.code() == 200) {
                    // Overwrites the shared list, so a later onClickProduct refers to whichever
                    // request finished last.
                    list=response.body();
                    viewDs.onsuccessProduct(list);
                }else if(response.code()==401){
                    viewDs.onFailure("Token Expired");
                }
                else{
                    viewDs.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelProduct>> call, Throwable t) {
                viewDs.dismissLoading();
                viewDs.onFailure(t.getMessage());
            }
        });
    }


    @Override
    public void onClickProduct(int position) {
        // The position is forwarded unchecked, so it must index the list from the most recent
        // successful load.
        view.senDetailProduct(position, list);
    }
}
