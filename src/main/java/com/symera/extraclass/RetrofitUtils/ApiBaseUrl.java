package com.symera.extraclass.RetrofitUtils;

import android.os.Handler;
import android.os.Looper;

import com.symera.extraclass.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client on Constant.baseurl1 with Gson. Callbacks are posted to the main thread, since
 * every caller touches its views from them.
 */
public class ApiBaseUrl {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Constant.baseurl1)) {
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.baseurl1)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build();
        }
        return retrofit;
    }

    /**
     * A reply with an error status has no body. Such a reply goes to the callback's onFailure, and
     * the caller's onResponse returns when this says true.
     */
    public static <T> boolean failedWithoutBody(Call<T> call, Response<T> response, Callback<T> callback) {
        if (response.body() != null) {
            return false;
        }
        callback.onFailure(call, new Exception("HTTP " + response.code()));
        return true;
    }
}
