package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorLogin;
import com.sytelio.rephillips.model.ModelLogin;
import com.sytelio.rephillips.model.StatusCheckin;
import com.sytelio.rephillips.presenter.PresenterLogin;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Login screen. Sends nik and password with this device's push token, keeps the session in TinyDb
 * under the keys the other screens read, registers the push token, restores a check-in still open
 * on the server, and opens MainActivity (Promoter, Salesman) or MainNonPromotor (everyone else).
 * A user who is still logged in goes straight to the main screen.
 */
public class LoginActivity extends AppCompatActivity implements IteratorLogin.view {

    EditText nik;
    EditText password;
    Button login;
    TextView message;
    PresenterLogin presenterLogin;
    TinyDb tinyDb;
    SweetAlertDialog loading = null;
    /**
     * Requests still out after a successful login (push token, check-in status). The main screen
     * opens when the last of them has answered.
     */
    private int pending = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tinyDb = new TinyDb(this);
        // The screens that meet an expired token send the user here with "isLogin" false, and
        // logout also clears the token.
        if (tinyDb.getBoolean("isLogin") && !tinyDb.getString("token").isEmpty()) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_login);

        nik = (EditText) findViewById(R.id.nik);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);
        message = (TextView) findViewById(R.id.message);

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);

        presenterLogin = new PresenterLogin(this, this);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedLogin();
            }
        });
    }

    private void clickedLogin() {
        String textNik = nik.getText().toString().trim();
        String textPassword = password.getText().toString();
        if (textNik.isEmpty() || textPassword.isEmpty()) {
            showMessage("Isi NIK dan Password!");
            return;
        }
        message.setVisibility(View.GONE);
        presenterLogin.onLogin(textNik, textPassword, FirebaseInstanceId.getInstance().getToken(), "android");
    }

    private void showMessage(String text) {
        if (message != null) {
            message.setText(text);
            message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the session. nik is the one typed here, since the reply does not carry it. The day stamps
     * ("today", the home tabs' own and "todayProfile") are reset so the main screens load the new user's profile and figures instead
     * of the cached ones.
     */
    private void saveSession(String token, String role, String name, String mobileAccess, String kpi, int userId) {
        tinyDb.putString("token", token);
        tinyDb.putString("role", role);
        tinyDb.putString("name", name);
        tinyDb.putString("nik", nik.getText().toString().trim());
        tinyDb.putString("mobile_access", mobileAccess);
        tinyDb.putString("kpi", kpi);
        tinyDb.putInt("user_id", userId);
        tinyDb.putInt("today", 0);
        tinyDb.putInt("todayOut", 0);
        tinyDb.putInt("todayCall", 0);
        tinyDb.putInt("todayEC", 0);
        tinyDb.putInt("todayAO", 0);
        tinyDb.putInt("todayProfile", 0);
        tinyDb.putBoolean("isLogin", true);

        pending = 2;
        presenterLogin.saveToken(token, FirebaseInstanceId.getInstance().getToken());
        presenterLogin.getStatusCheckin();
    }

    private void openMain() {
        Intent intent;
        if (!tinyDb.getString("mobile_access").equals("Promoter") && !tinyDb.getString("mobile_access").equals("Salesman")) {
            intent = new Intent(this, MainNonPromotor.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        if (pending > 0) {
            pending--;
            if (pending == 0) {
                // onStatusCheckin, when it comes, follows this call in the same reply, so the main
                // screen is opened after it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        openMain();
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(String text) {
        showMessage(text);
    }

    /**
     * Only called when the server still has an open check-in. It is written back into the
     * "User Session" preferences the way the check-in dialogs write it.
     */
    @Override
    public void onStatusCheckin(StatusCheckin statusCheckin) {
        SessionHelper helper = new SessionHelper(this);
        SharedPreferences.Editor editor = getSharedPreferences("User Session", Context.MODE_PRIVATE).edit();
        editor.putBoolean("arina", statusCheckin.getIs_store() == 0);
        editor.putBoolean("checkIn", true);
        editor.putInt("id_toko", statusCheckin.getStore_id());
        editor.putString("storeName", statusCheckin.getStore_name());
        editor.putString("timeAbsen", statusCheckin.getCheck_in());
        editor.putInt("absentday", helper.getTodayDay());
        editor.putString("message", "Anda Checkin di " + statusCheckin.getStore_name() + " Pada Jam " + statusCheckin.getCheck_in());
        editor.putInt("absentMonth", helper.getThisMonth());
        editor.putInt("absentYear", helper.getThisYear());
        editor.apply();
    }

    /**
     * Promoter reply (is_promoter 1): the arguments come in PresenterLogin's order, not in the
     * order the interface names them.
     */
    @Override
    public void onLoginUser(String token, String role, String name, String mobileAccess, String statusPromoter, int isPromoter, List<ModelLogin.Store> stores, String kpi, int userId) {
        saveSession(token, role, name, mobileAccess, kpi, userId);
    }

    /**
     * Reply for everyone else (is_promoter 0), again in PresenterLogin's order.
     */
    @Override
    public void onLoginPromotor(String token, String role, String name, String mobileAccess, int isPromoter, String kpi, int userId) {
        saveSession(token, role, name, mobileAccess, kpi, userId);
    }

    @Override
    public void onLogout(String success) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
