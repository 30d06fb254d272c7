package com.sytelio.rephillips.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client for ApiInterface. The base URL is read from the system property
 * "api.base.url" and must end with a slash. Scalars is registered before Gson so that the
 * String bodies and parts go out as plain text, not as JSON strings. Callbacks run on the main
 * thread, as Retrofit does by itself on a device.
 */
public class ApiClient {
    private static final OkHttpClient client = new OkHttpClient();

    public static Retrofit getApiClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://127.0.0.1:8080/api/"))
                .client(client)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
