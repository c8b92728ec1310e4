/*
 * Holds one app-wide ServiceFactory whose service fields Dagger fills as lazy handles, so each
 * service is created only the first time something asks for it. init must run first: it creates
 * the instance, then builds the component from the application's core component and injects it,
 * and until then getInstance returns null. Callers reach services either through the Services
 * view, which resolves a lazy handle on each call, or through getProvider and getSessionProvider,
 * which wrap services for features.
 */
package com.app.dream11.core.factory;

import android.app.Application;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IAppDataProvider;
import com.google.gson.Gson;

import dagger.Lazy;
import javax.inject.Inject;
import kotlin.jvm.functions.Function0;
import common.AppServiceProvider;
import common.CoreComponentProvider;
import common.IServiceProvider;

import o.AppService;
import o.ChatService;
import o.Device;
import o.EventServices;
import o.EventServicesManager;
import o.ExperimentServices;
import o.ExternalServices;
import o.GameConfigService;
import o.HomeService;
import o.HttpClient;
import o.PlatformService;
import o.ServiceCallback;
import o.ServiceComponent;
import o.Services;
import o.UrlPreviewService;

public class ServiceFactory {

    /**
     * Each field stays null until init's inject call fills it. Calling get() on a Dagger Lazy
     * creates the service once and then returns that same instance.
     */
    @Inject
    public Lazy<EventServicesManager> eventServicesManager;
    @Inject
    public Lazy<PlatformService> platformService;
    @Inject
    public Lazy<ChatService> chatService;
    @Inject
    public Lazy<HttpClient> httpClient;
    @Inject
    public Lazy<AppService> appService;
    @Inject
    public Lazy<ExperimentServices> experimentServices;
    @Inject
    public Lazy<UrlPreviewService> urlPreviewService;
    @Inject
    public Lazy<GameConfigService> gameConfigService;
    @Inject
    public Lazy<ExternalServices> externalServices;
    @Inject
    public Lazy<EventServices> eventServices;
    @Inject
    public Lazy<Device> device;
    @Inject
    public Lazy<HomeService> homeService;

    public Services services;
    private IServiceProvider provider;
    /**
     * Set only by init. A second init call replaces it with a new, freshly injected instance.
     */
    private static ServiceFactory serviceFactory;

    public static void init(Application app, IAppDataProvider appDataProvider, ServiceCallback serviceCallback) {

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
        // Can be built before injection because ServicesImpl reads the lazy fields only when its
        // getters are called, and by then init has injected them.
        services = new ServicesImpl();
    }

    public static ServiceFactory getInstance() {
        synchronized (ServiceFactory.class) {
            return serviceFactory;
        }
    }

    public Device getDevice() {
        return device.get();
    }

    /** Sets up the app service the feature switches come from (o/SplitApkHelper, as its app component). */
    public void initialize() {
        // Resolving the handle creates the app service now instead of on first use.
        appService.get();
    }

    /** The feature switches: the app's remote config (o/SplitApkHelper's feature config). */
    public core.RemoteConfig featureConfig() {
        return appService.get().getRemoteConfig();
    }

    public Services getServices() {
        return services;
    }

    /** The services features are built on (the chat feature's service provider). */
    public IServiceProvider getProvider() {
        synchronized (this) {
            // Created on the first call under this object's lock, so concurrent callers share one
            // provider.
            if (provider == null) {
                provider = new AppServiceProvider(getDevice(), appService.get());
            }
            return provider;
        }
    }

    /** The user session, through the platform service. */
    public Function0<PlatformService> getSessionProvider() {
        // The lambda resolves the platform service each time it is invoked, not when this method
        // is called.
        return () -> platformService.get();
    }

    /**
     * An inner class, so every getter reads the enclosing factory's injected fields.
     */
    class ServicesImpl implements Services {
        @Override
        public PlatformService getPlatformService() {
            return platformService.get();
        }

        @Override
        public ChatService getChatService() {
            return chatService.get();
        }

        @Override
        public EventServicesManager getEventServicesManager() {
            return eventServicesManager.get();
        }

        @Override
        public HttpClient getHttpClient() {
            return httpClient.get();
        }

        @Override
        public AppService getAppService() {
            return appService.get();
        }

        @Override
        public ExperimentServices getExperimentServices() {
            return experimentServices.get();
        }

        @Override
        public UrlPreviewService getUrlPreviewService() {
            return urlPreviewService.get();
        }

        @Override
        public GameConfigService getGameConfigService() {
            return gameConfigService.get();
        }

        @Override
        public EventServices getEventServices() {
            return eventServices.get();
        }

        /**
         * Returns the lazy handle itself rather than a resolved service, which leaves creation to
         * the caller.
         */
        @Override
        public Lazy<ExperimentServices> getConfigClient() {
            return experimentServices;
        }

        /**
         * Resolves the same handle as getEventServices, so both return the same instance.
         * getUserInfo and getAppService share a handle in the same way.
         */
        @Override
        public EventServices getAnalyticsClient() {
            return eventServices.get();
        }

        @Override
        public AppService getUserInfo() {
            return appService.get();
        }

        @Override
        public HomeService getHomeService() {
            return homeService.get();
        }

    }
}
