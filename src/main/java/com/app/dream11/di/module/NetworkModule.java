package com.app.dream11.di.module;

import android.app.Application;
import android.content.Context;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.IEventDataProvider;

import java.io.File;

import app.NetworkCache;
import common.AppLog;
import common.DeviceProviders;
import common.NetworkAdapter;
import dagger.Lazy;
import o.AppContext;
import o.AuthHandler;
import o.Device;
import o.HttpClient;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Provides the app's REST stack: device, OkHttp client with auth, Retrofit, cache. */
public class NetworkModule {
    private final Application app;
    private final IEventDataProvider eventData;

    public NetworkModule(Application app, IEventDataProvider eventData) {
        this.app = app;
        this.eventData = eventData;
    }

    public Context provideContext() {
        return app;
    }

    /** The process's one Device (the same the app's start reads its settings from). */
    public Device provideDevice(Context context) {
        return DeviceProviders.create(context).invoke();
    }

    public IEventDataProvider provideEventDataProvider() {
        return eventData;
    }

    public Interceptor provideLoggingInterceptor(AppContext appContext) {
        return chain -> {
            Request request = chain.request();
            AppLog.log("--> " + request.method() + " " + request.url());
            return chain.proceed(request);
        };
    }

    public OkHttpClient provideOkHttpClient(Device device, AppContext appContext) {
        return new OkHttpClient.Builder().build();
    }

    /** Adds the stored auth token and the device id to each request. */
    public Interceptor provideAuthInterceptor(Interceptor loggingInterceptor, OkHttpClient client, Device device) {
        return chain -> {
            Request.Builder builder = chain.request().newBuilder();
            String token = device.getSettings().getString("auth_token", "");
            if (token != null && !token.isEmpty()) {
                builder.header("Authorization", token);
            }
            if (eventData.getDeviceId() != null) {
                builder.header("device-id", eventData.getDeviceId());
            }
            return chain.proceed(builder.build());
        };
    }

    public AuthHandler provideAuthenticator(Interceptor authInterceptor, Device device) {
        return new AuthHandler(authInterceptor, device);
    }

    public NetworkCache provideCache(Context context) {
        return new NetworkCache(new File(context.getCacheDir(), "http"));
    }

    public static long provideCacheSize() {
        return 10L * 1024 * 1024;
    }

    public Cache provideHttpCache(NetworkCache cacheDir, Long size) {
        return new Cache(cacheDir.getDirectory(), size);
    }

    /** Retrofit over the REST base URL setting, with the auth and logging interceptors. */
    public NetworkAdapter provideRetrofit(OkHttpClient client) {
        AppContext appContext = new AppContext(app);
        Device device = provideDevice(app);
        Interceptor logging = provideLoggingInterceptor(appContext);
        OkHttpClient httpClient = client.newBuilder()
                .addInterceptor(provideAuthInterceptor(logging, client, device))
                .addInterceptor(logging)
                .authenticator(provideAuthenticator(null, device))
                .build();
        return new NetworkAdapter(new Retrofit.Builder()
                .baseUrl(appContext.getRestBaseUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build());
    }

    public HttpInterface provideHttpInterface(Lazy<NetworkAdapter> adapter) {
        return adapter.get().create(HttpInterface.class);
    }

    public HttpClient provideHttpClient(HttpClient client) {
        return client;
    }
}
