/*
 * Sends login, logout, device-token registration and check-in status requests to the REST API
 * through Retrofit, and reports each outcome to the view. Every method shows the loading indicator
 * before it enqueues its call, and dismisses it first thing in both callbacks, so each request
 * gives the view one show/dismiss pair. The login response branches on the promoter flag into two
 * different view callbacks. Logout and token registration send a false status flag or an
 * unexpected HTTP code to view.onFailure. getStatusCheckin reads the bearer token that TinyDb
 * holds under the key "token", so that value must already be stored.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;
import android.util.Log;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorLogin;
import com.sytelio.rephillips.model.ModelLogin;
import com.sytelio.rephillips.model.ResultTransaksi;
import com.sytelio.rephillips.model.StatusCheckin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterLogin implements IteratorLogin.presenter {
    Context context ;
    IteratorLogin.view view;
    ApiInterface apiInterface;
    /**
     * Holds the body of the most recent login response; each login reply overwrites it, and
     * onResponse reads it on the next line.
     */
    ModelLogin loginResponse;
    TinyDb tinyDb;

    public PresenterLogin(Context context, IteratorLogin.view view) {
        this.context = context;
        this.view = view;
        // Each presenter builds its own service proxy from the shared Retrofit client.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // Only getStatusCheckin reads from this store here, to fetch the saved token.
        tinyDb = new TinyDb(context);
    }

    /**
     * On HTTP 200 with a true status, the server message goes to view.onLogout. A false status
     * sends that message to onFailure. Any other code sends the HTTP status text, and a transport
     * error sends the throwable's message.
     */
    public void onLogOut(final int user_id){
        view.showLoading();
        apiInterface.postLogout(user_id).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
                // Logs the HTTP code at error level for every response, whatever the outcome.
                Log.e("cek kode",response.code()+"");
                if (response.code()==200){
                    if (response.body().isStatus()){
                        view.onLogout(response.body().getMessage());
                    }else{view.onFailure(response.body().getMessage());}
                }else{view.onFailure(response.message());}
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Registers the token together with the role. Success reaches the view only as a dismissed
     * loading indicator plus a log line. A false status goes to onFailure with the body's message,
     * and a non-200 code goes to onFailure with the HTTP status message.
     */
    public void saveToken(String token, final String role)
    {
        view.showLoading();
        // The token is prefixed with "Bearer ", so "abc" is sent as "Bearer abc"; the role goes
        // through unchanged.
        apiInterface.postToken("Bearer "+token,role).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
                Log.e("cek kode",response.code()+"");
                if (response.code()==200){
                    if (response.body().isStatus()){
                        Log.e("success","ok");
                    }else{view.onFailure(response.body().getMessage());}
                }else{view.onFailure(response.message());}
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                view.dismissLoading();
                // A transport failure here reports a fixed string rather than the throwable's
                // message, unlike the other methods in this class.
                view.onFailure("cek aja");
            }
        });
    }

    @Override
    public void onLogin(String nik, final String password, String deviceToken, String platform) {
        view.showLoading();
        apiInterface.postLogin(nik, password, deviceToken,platform).enqueue(new Callback<ModelLogin>() {
            @Override
            public void onResponse(Call<ModelLogin> call, Response<ModelLogin> response) {
                view.dismissLoading();
                loginResponse = response.body();
                Log.e("cek kode",response.code()+"");
                // Only a 200 response has its status flag checked. A 401 gives a fixed
                // wrong-credentials message, and every other code gives a generic retry message.
                if (response.code() == 200) {
                    if (loginResponse.isStatus()) {
                        // When getIs_promoter() is 1, onLoginUser receives status_promoter, the
                        // literal 1 and the store. Otherwise onLoginPromotor receives the literal
                        // 0 and no store or promoter status.
                        if (loginResponse.getIs_promoter() == 1){
                            view.onLoginUser(loginResponse.getToken(),loginResponse.getRole(), loginResponse.getName(),loginResponse.getMobile_access()
                                    ,loginResponse.getStatus_promoter(),1,loginResponse.getStore(),loginResponse.getKpi(),loginResponse.getUser_id());
                        }else{
                            view.onLoginPromotor(loginResponse.getToken(),loginResponse.getRole(), loginResponse.getName(),loginResponse.getMobile_access(),0
                                    ,loginResponse.getKpi(),loginResponse.getUser_id());
                        }
                    } else {
                        view.onFailure(loginResponse.getMessage());
                    }
                }else if (response.code() == 401){
                    view.onFailure("Nik atau Password Salah");
                }else {
                    view.onFailure("Terjadi Kesalahan coba lagi");
                }
            }

            @Override
            public void onFailure(Call<ModelLogin> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * A 200 response with a true status passes the whole body to onStatusCheckin. A 200 with a
     * false status only dismisses the loading indicator, and a 401 reports "Token Expired".
     */
    public void getStatusCheckin() {
        view.showLoading();
        apiInterface.getStatusCheckin("Bearer "+tinyDb.getString("token")).enqueue(new Callback<StatusCheckin>() {
            @Override
            public void onResponse(Call<StatusCheckin> call, Response<StatusCheckin> response) {
                view.dismissLoading();
                if (response.code() == 200) {
                    if (response.body().isStatus()) {
                        view.onStatusCheckin(response.body());
                    }
                }else if (response.code() == 401) {
                    view.onFailure("Token Expired");
                }else{view.onFailure("Gagal Menghubungi Server,Coba Lagi!");}
            }

            @Override
            public void onFailure(Call<StatusCheckin> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

}
