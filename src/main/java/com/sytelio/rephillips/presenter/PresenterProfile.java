/*
 * Reads and changes the signed-in user's profile through the backend and reports the results to
 * one profile view. Every request puts "Bearer " in front of the token saved in TinyDb, runs
 * asynchronously, and maps status codes the same way. A 200 is success, 401 becomes "Token
 * Expired", any other code gets the fixed server-error text, and transport failures pass on the
 * exception message. The list field holds the last profile returned by getData or setProfile.
 * getData runs without a loading indicator, while the three write operations show one before the
 * call and dismiss it in both callbacks.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorProfile;
import com.sytelio.rephillips.model.ModelProfile;
import com.sytelio.rephillips.model.Resultupdate;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterProfile implements IteratorProfile.presenter{
    IteratorProfile.view view;
    ApiInterface apiInterface;
    /**
     * Despite its name, this holds a single profile. It starts as an empty ModelProfile and is
     * replaced by each successful fetch or image upload response.
     */
    ModelProfile list;

    TinyDb tinyDb;
    Context context;

    public PresenterProfile(Context context, IteratorProfile.view view){
        this.context=context;
        this.view=view;
        list=new ModelProfile();
        apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb=new TinyDb(context);
    }

    /**
     * Fetches without a showLoading/dismissLoading pair, so a caller that wants a spinner during
     * this request has to manage it itself.
     */
    public void getData() {
        apiInterface.getProfile("Bearer "+tinyDb.getString("token")).enqueue(new Callback<ModelProfile>() {
            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {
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
            public void onFailure(Call<ModelProfile> call, Throwable t) {
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Uploads the image as one multipart part. The server replies with a profile object, and the
     * view receives only that object's message.
     */
    public void setProfile(MultipartBody.Part img) {
        view.showLoading();
        apiInterface.setProfile("Bearer "+tinyDb.getString("token"),img).enqueue(new Callback<ModelProfile>() {
            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {
                view.dismissLoading();
                if (response.code() == 200) {
                    // The upload response replaces the cached profile, so list holds what the
                    // server returned after the upload.
                    list=response.body();
                    view.onSuccessEdit(list.getMessage());
                }else if(response.code()==401){
                    view.onFailure("Token Expired");
                }
                else{
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ModelProfile> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void onUpdateDat(String name,String value){
        view.showLoading();
        apiInterface.updateProfil("Bearer "+tinyDb.getString("token"),name,value).enqueue(new Callback<Resultupdate>() {
            @Override
            public void onResponse(Call<Resultupdate> call, Response<Resultupdate> response) {
                view.dismissLoading();
                if (response.code() == 200) {
                    // The success text comes from the Resultupdate body and goes to onSuccessEdit,
                    // the same callback the image upload uses.
                    view.onSuccessEdit(response.body().getMessage());
                }else if(response.code()==401){
                    view.onFailure("Token Expired");
                }
                else{
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<Resultupdate> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * A password change reports success through onSuccessPassword instead of onSuccessEdit, so the
     * view can tell it apart from profile edits.
     */
    public void updatePassword(String pass){
        view.showLoading();
        apiInterface.updatePassword("Bearer "+tinyDb.getString("token"),pass).enqueue(new Callback<Resultupdate>() {
            @Override
            public void onResponse(Call<Resultupdate> call, Response<Resultupdate> response) {
                view.dismissLoading();
                if (response.code() == 200) {
                    view.onSuccessPassword(response.body().getMessage());
                }else if(response.code()==401){
                    view.onFailure("Token Expired");
                }
                else{
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<Resultupdate> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
}
