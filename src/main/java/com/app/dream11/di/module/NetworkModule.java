package com.app.dream11.di.module;

import android.app.Application;
import android.content.Context;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.IEventDataProvider;

import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.NetworkCache;
import common.AppLog;
import common.DeviceProviders;
import common.NetworkAdapter;
import dagger.Lazy;
import o.ApiService;
import o.ApolloClientProvider;
import o.AppContext;
import o.Chain;
import o.ChainHead;
import o.DateConverter;
import com.app.dream11.core.service.graphql.api.type.CustomType;
import o.CertificateTransparencyInterceptors;
import o.NetworkClient;
import o.GraphQLApiService;
import o.AuthHandler;
import o.Device;
import o.HttpClient;
import o.InstabugManager;
import okhttp3.Cache;
import okhttp3.Dns;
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
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.networkInterceptors().addAll(provideCertificateTransparency());
        // Instabug's network logger, when the start turned network logging on (null otherwise).
        Interceptor bugReporterInterceptor = InstabugManager.createNetworkInterceptor();
        if (bugReporterInterceptor != null) {
            builder.addInterceptor(bugReporterInterceptor);
        }
        return builder.build();
    }

    /**
     * The certificate transparency check, when DreamApplication.isCertTransparencyEnabled (both
     * settings flags); each host's result is logged.
     */
    public List<Interceptor> provideCertificateTransparency() {
        if (!(app instanceof DreamApplication) || !((DreamApplication) app).isCertTransparencyEnabled()) {
            return Collections.emptyList();
        }
        return Collections.singletonList(CertificateTransparencyInterceptors.Companion.createInterceptor(
                (host, trusted, description) -> AppLog.log("CT " + host + ": " + description), app));
    }

    /** Adds the stored auth token and the device id to each request. */
    public Interceptor provideAuthInterceptor(Interceptor loggingInterceptor, OkHttpClient client, Device device) {
        return chain -> {
            Request.Builder builder = chain.request().newBuilder();
            String token = device.getSettings().getString("access_token", "");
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
        return client.withGraphQlApi(this::provideApiService);
    }

    /**
     * The app's GraphQL API (GraphQLApiService) over the process's one Apollo client provider, which posts
     * each operation below the setting app.graphql.url. The phone book goes out Base64-encoded.
     */
    public ApiService provideApiService() {
        String graphQlUrl = new AppContext(app).getGraphQlBaseUrl();
        NetworkClient networkClient = new NetworkClient(graphQlUrl, 30, null, null, false, false, null, 0L,
                null, null, null, null, 0L, false, null, provideCertificateTransparency(), null, null, Dns.SYSTEM, app, null, false);
        ApolloClientProvider provider = ChainHead.INSTANCE.getOrCreate(networkClient, graphQlUrl, "android",
                provideCustomTypeAdapters(), false);
        return new GraphQLApiService(provider, text -> Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
    }

    /** The schema's Date and DateTime scalars as java.util.Date, through o.DateConverter. */
    public static List<Chain<?>> provideCustomTypeAdapters() {
        return Arrays.asList(new Chain<>(CustomType.DATE, new DateConverter()), new Chain<>(CustomType.DATETIME, new DateConverter()));
    }
}
