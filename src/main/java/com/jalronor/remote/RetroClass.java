package com.jalronor.remote;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the given server. A new client is made on every call, so each
 * call may target a different server. Callbacks run on the main thread, as Retrofit does on Android.
 */
public class RetroClass {

    public static APIService getAPIService(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(APIService.class);
    }
}
