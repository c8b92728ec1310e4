package com.app.dream11.core.factory;

import android.app.Application;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IAppDataProvider;
import com.google.gson.Gson;

import dagger.Lazy;

import o.AppServiceApi;
import o.ChatServiceApi;
import o.CoreComponentProvider;
import o.DeviceApi;
import o.EventServiceApi;
import o.EventServicesManagerApi;
import o.ExperimentServiceApi;
import o.ExternalServiceApi;
import o.GameConfigServiceApi;
import o.HttpClientApi;
import o.NestedScrollView$AccessibilityDelegate;
import o.PlatformServiceApi;
import o.ServiceCallback;
import o.ServiceComponent;
import o.Services;
import o.UrlPreviewServiceApi;

/**
 * Process-wide holder of DI-provided services. The Lazy fields stay null until init injects them.
 */
public class ServiceFactory {

    @NestedScrollView$AccessibilityDelegate
    public Lazy<EventServicesManagerApi> eventServicesManager;
    @NestedScrollView$AccessibilityDelegate
    public Lazy<PlatformServiceApi> platformService;
    @NestedScrollView$AccessibilityDelegate
    public Lazy<ChatServiceApi> chatService;
    @NestedScrollView$AccessibilityDelegate
    public Lazy<HttpClientApi> httpClient;
    @NestedScrollView$AccessibilityDelegate
    public Lazy<AppServiceApi> appService;
    @NestedScrollView$AccessibilityDelegate
    public Lazy<ExperimentServiceApi> experimentServices;
    @NestedScrollView$AccessibilityDelegate
    public Lazy<UrlPreviewServiceApi> urlPreviewService;
    @NestedScrollView$AccessibilityDelegate
    public Lazy<GameConfigServiceApi> gameConfigService;
    @NestedScrollView$AccessibilityDelegate
    public Lazy<ExternalServiceApi> externalServices;
    @NestedScrollView$AccessibilityDelegate
    public Lazy<EventServiceApi> eventServices;
    @NestedScrollView$AccessibilityDelegate
    public Lazy<DeviceApi> device;

    public Services services;
    private static ServiceFactory serviceFactory;

    /**
     * Must run before getInstance, which returns null until then. The Application must implement
     * CoreComponentProvider or the cast fails. A second call replaces the singleton.
     */
    public static void init(Application app, IAppDataProvider appDataProvider, ServiceCallback serviceCallback) {

        // Published before injection, so its fields are null until inject returns.
        serviceFactory = new ServiceFactory(appDataProvider);
        // Builds the DI component and injects the lazy service fields into the singleton
        ServiceComponent.builder()
                .coreComponent(((CoreComponentProvider) app).provideCoreComponent())
                .networkModule(new NetworkModule(app, appDataProvider.getEventData()))
                .serviceModule(new ServiceModule(app, appDataProvider, serviceCallback))
                .build()
                .inject(serviceFactory);

    }

    private ServiceFactory(IAppDataProvider appDataProvider) {
        new Gson();
        appDataProvider.getEventData();
        // Safe to build before injection because each ServicesImpl getter reads the outer Lazy
        // fields at call time.
        services = new ServicesImpl();
    }

    /**
     * Synchronized read of the singleton; it may still be null.
     */
    public static ServiceFactory getInstance() {
        synchronized (ServiceFactory.class) {
            return serviceFactory;
        }
    }

    /**
     * Throws NullPointerException if called before init has injected the fields.
     */
    public DeviceApi getDevice() {
        return device.get();
    }

    public Services getServices() {
        return services;
    }

    class ServicesImpl implements Services {
        @Override
        public PlatformServiceApi getPlatformService() {
            return platformService.get();
        }

        @Override
        public ChatServiceApi getChatService() {
            return chatService.get();
        }

        @Override
        public EventServicesManagerApi getEventServicesManager() {
            return eventServicesManager.get();
        }

        @Override
        public HttpClientApi getHttpClient() {
            return httpClient.get();
        }

        @Override
        public AppServiceApi getAppService() {
            return appService.get();
        }

        @Override
        public ExperimentServiceApi getExperimentServices() {
            return experimentServices.get();
        }

        @Override
        public UrlPreviewServiceApi getUrlPreviewService() {
            return urlPreviewService.get();
        }

        @Override
        public GameConfigServiceApi getGameConfigService() {
            return gameConfigService.get();
        }

        @Override
        public EventServiceApi getEventServices() {
            return eventServices.get();
        }

    }
}
