package com.symera.extraclass.RetrofitUtils;

import android.os.Handler;
import android.os.Looper;

import com.symera.extraclass.Constant;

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
}
