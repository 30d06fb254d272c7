/*
 * Fetches the fan page list with the stored bearer token and hands it to the view, reporting 401
 * and other HTTP codes through onFailureMS.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorMarketingSales;
import com.sytelio.rephillips.model.ModelMarketingSales;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterMarketingSales implements IteratorMarketingSales.presenter {
  Context context;
  IteratorMarketingSales.view view;
  ApiInterface apiInterface;
  /**
   * Starts as an empty list and is replaced wholesale by each successful response body.
   */
  List<ModelMarketingSales> list;
  TinyDb tinyDb;

  public PresenterMarketingSales(Context context, IteratorMarketingSales.view view){
      this.context = context;
      this.view    = view;
      list  = new ArrayList<>();
      apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
      tinyDb = new TinyDb(context);
  }

    @Override
    public void getData() {
      view.showLoading();
      apiInterface.getFanpage("Bearer "+tinyDb.getString("token")).enqueue(new Callback<List<ModelMarketingSales>>() {
          @Override
          public void onResponse(Call<List<ModelMarketingSales>> call, Response<List<ModelMarketingSales>> response) {
              view.dismissLoading();
              // On 200 the body goes to onSuccessMS. A 401 reports "Token Expired!", and any other
              // code reports a generic server message; loading is already dismissed on all three
              // paths.
              if (response.code() == 200){
                  list = response.body();
                  view.onSuccessMS(list);
              }else  if (response.code() == 401){
                  view.onFailureMS("Token Expired!");
              }else{
                  view.onFailureMS("Gagal Menghubungi Server,Coba Lagi!");
              }
          }

          @Override
          public void onFailure(Call<List<ModelMarketingSales>> call, Throwable t) {
          }
      });
    }
}
