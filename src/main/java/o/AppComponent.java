package o;

import android.content.Context;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import javax.inject.Provider;

public final class AppComponent {
    /**
     * Each call returns a fresh builder, so components built from separate builders share no
     * providers.
     */
    public static ServiceComponent.Builder builder() {
        return new BuilderImpl();
    }

    /**
     * Collects the three modules; each setter returns this so calls can be chained.
     */
    static final class BuilderImpl implements ServiceComponent.Builder {
        private ServiceModule serviceModule;
        private NetworkModule networkModule;
        private ContextModule contextModule;

        private BuilderImpl() {
        }

        @Override
        public BuilderImpl contextModule(ContextModule contextModule) {
            this.contextModule = getAccessibilityDelegateInternal.valueOf(contextModule);
            return this;
        }

        @Override
        public BuilderImpl serviceModule(ServiceModule serviceModule) {
            this.serviceModule = getAccessibilityDelegateInternal.valueOf(serviceModule);
            return this;
        }

        @Override
        public BuilderImpl networkModule(NetworkModule networkModule) {
            this.networkModule = getAccessibilityDelegateInternal.valueOf(networkModule);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // All three modules go through these calls before the component is created, so set
            // each one first.
            getAccessibilityDelegateInternal.$values(contextModule, ContextModule.class);
            getAccessibilityDelegateInternal.$values(serviceModule, ServiceModule.class);
            getAccessibilityDelegateInternal.$values(networkModule, NetworkModule.class);
            return new ComponentImpl(serviceModule, networkModule, contextModule);
        }
    }

    static final class ComponentImpl implements ServiceComponent {
        private Provider<Context> contextProvider;
        private Provider<AppContext> appContextProvider;
        private Provider<Device> deviceProvider;
        private Provider<Interceptors> interceptorsProvider;
        private Provider<HttpInterface> httpInterfaceProvider;
        private Provider<AuthHandler> authHandlerProvider;
        private Provider<HttpClient> httpClientProvider;
        private Provider<AppService> appServiceProvider;
        private Provider<ExternalServices> externalServicesProvider;
        private Provider<PlatformService> platformServiceProvider;
        private Provider<IEventDataProvider> eventDataProvider;
        private Provider<EventServicesManager> eventServicesManagerProvider;
        private Provider<EventServices> eventServicesProvider;
        private Provider<ChatService> chatServiceProvider;
        private Provider<ExperimentServices> experimentServicesProvider;
        private Provider<UrlPreviewService> urlPreviewServiceProvider;
        private Provider<GameConfigService> gameConfigServiceProvider;

        /**
         * Any instance that is not a ServiceFactory fails the cast with ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            injectServiceFactory((ServiceFactory) instance);
        }

        private ComponentImpl(ServiceModule serviceModuleParam, NetworkModule networkModuleParam, ContextModule contextModuleParam) {
            initialize(serviceModuleParam, networkModuleParam, contextModuleParam);
        }

        /**
         * Each provider is built from providers assigned above it. A field read before its
         * assignment is still null, so moving a line up hands a null to its factory.
         */
        private void initialize(final ServiceModule serviceModuleParam, final NetworkModule networkModuleParam, ContextModule contextModuleParam) {
            // The device provider below depends on this context provider.
            this.contextProvider = enableAccessibleClickableSpanSupport.values(NetworkModule_ProvideContextFactory.create(networkModuleParam));
            this.deviceProvider = enableAccessibleClickableSpanSupport.values(NetworkModule_ProvideDeviceFactory.create(networkModuleParam, contextProvider));
            // Reads the context module on each get(); see ContextProvider.
            this.appContextProvider = new ComponentImpl.ContextProvider(contextModuleParam);
            // This provider is shared by the Retrofit factory and the auth interceptor, so it must
            // exist before both lines below.
            this.interceptorsProvider = NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, deviceProvider, appContextProvider);
            this.httpInterfaceProvider = enableAccessibleClickableSpanSupport.values(NetworkModule_ProvideHttpInterfaceFactory.create(networkModuleParam, NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, interceptorsProvider)));
            this.authHandlerProvider = enableAccessibleClickableSpanSupport.values(NetworkModule_ProvideAuthenticatorFactory.create(networkModuleParam, enableAccessibleClickableSpanSupport.values(NetworkModule_ProvideAuthInterceptorFactory.create(networkModuleParam, enableAccessibleClickableSpanSupport.values(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam, appContextProvider)), interceptorsProvider, deviceProvider)), deviceProvider));
            // Kept local because only the HTTP client factory uses it.
            Provider cacheProvider = enableAccessibleClickableSpanSupport.values(NetworkModule_ProvideCacheFactory.create(networkModuleParam, enableAccessibleClickableSpanSupport.values(NetworkModule_ProvideCacheDirFactory.create(networkModuleParam, contextProvider)), NetworkModule_ProvideCacheSizeFactory.create()));
            this.httpClientProvider = enableAccessibleClickableSpanSupport.values(NetworkModule_ProvideOkHttpFactory.create(networkModuleParam, NetworkModule_ProvideHttpClientFactory.create(httpInterfaceProvider, authHandlerProvider, cacheProvider)));
            // Every service from here on depends on httpClientProvider or deviceProvider, so these
            // lines must stay after both.
            this.appServiceProvider = enableAccessibleClickableSpanSupport.values(ServiceModule_ProvideAppServiceFactory.create(serviceModuleParam, httpClientProvider, deviceProvider));
            this.externalServicesProvider = enableAccessibleClickableSpanSupport.values(ServiceModule_ProvideExternalServicesFactory.create(serviceModuleParam));
            this.platformServiceProvider = enableAccessibleClickableSpanSupport.values(ServiceModule_ProvidePlatformServiceFactory.create(serviceModuleParam, deviceProvider));
            this.eventDataProvider = enableAccessibleClickableSpanSupport.values(NetworkModule_ProvideEventDataProviderFactory.create(networkModuleParam));
            this.eventServicesManagerProvider = enableAccessibleClickableSpanSupport.values(ServiceModule_ProvideEventServicesManagerFactory.create(serviceModuleParam, deviceProvider, appServiceProvider, httpClientProvider));
            // Needs eventServicesManagerProvider, assigned on the line above.
            this.eventServicesProvider = enableAccessibleClickableSpanSupport.values(ServiceModule_ProvideEventServicesFactory.create(serviceModuleParam, deviceProvider, eventDataProvider, appServiceProvider, platformServiceProvider, eventServicesManagerProvider));
            this.chatServiceProvider = enableAccessibleClickableSpanSupport.values(ServiceModule_ProvideChatServiceFactory.create(serviceModuleParam, deviceProvider, appServiceProvider));
            this.experimentServicesProvider = enableAccessibleClickableSpanSupport.values(ServiceModule_ProvideExperimentServiceFactory.create(serviceModuleParam, httpClientProvider, deviceProvider));
            this.urlPreviewServiceProvider = enableAccessibleClickableSpanSupport.values(ServiceModule_ProvideUrlPreviewServiceFactory.create(serviceModuleParam));
            this.gameConfigServiceProvider = enableAccessibleClickableSpanSupport.values(ServiceModule_ProvideGameConfigServiceFactory.create(serviceModuleParam, httpClientProvider, deviceProvider));
        }

        public void injectServiceFactory(ServiceFactory serviceFactory) {
            injectFields(serviceFactory);
        }

        /**
         * Wraps each provider in a Lazy before storing it. The setters write independent fields,
         * so their order here does not matter.
         */
        private ServiceFactory injectFields(ServiceFactory instance) {
            ServiceFactoryInjector.setDevice(instance, enableAccessibleClickableSpanSupport.InstrumentAction(deviceProvider));
            ServiceFactoryInjector.setHttpClient(instance, enableAccessibleClickableSpanSupport.InstrumentAction(httpClientProvider));
            ServiceFactoryInjector.setAppService(instance, enableAccessibleClickableSpanSupport.InstrumentAction(appServiceProvider));
            ServiceFactoryInjector.setExternalServices(instance, enableAccessibleClickableSpanSupport.InstrumentAction(externalServicesProvider));
            ServiceFactoryInjector.setPlatformService(instance, enableAccessibleClickableSpanSupport.InstrumentAction(platformServiceProvider));
            ServiceFactoryInjector.setEventServices(instance, enableAccessibleClickableSpanSupport.InstrumentAction(eventServicesProvider));
            ServiceFactoryInjector.setChatService(instance, enableAccessibleClickableSpanSupport.InstrumentAction(chatServiceProvider));
            ServiceFactoryInjector.setExperimentServices(instance, enableAccessibleClickableSpanSupport.InstrumentAction(experimentServicesProvider));
            ServiceFactoryInjector.setUrlPreviewService(instance, enableAccessibleClickableSpanSupport.InstrumentAction(urlPreviewServiceProvider));
            ServiceFactoryInjector.setGameConfigService(instance, enableAccessibleClickableSpanSupport.InstrumentAction(gameConfigServiceProvider));
            ServiceFactoryInjector.setEventServicesManager(instance, enableAccessibleClickableSpanSupport.InstrumentAction(eventServicesManagerProvider));
            return instance;
        }

        /**
         * Provider backed by the context module. It keeps no cached value, so every get() calls
         * appContext() again.
         */
        static final class ContextProvider implements Provider {
            private final ContextModule contextModule;

            ContextProvider(ContextModule contextModuleParam) {
                this.contextModule = contextModuleParam;
            }

            @Override
            public Object get() {
                return provideAppContext();
            }

            public AppContext provideAppContext() {
                return getAccessibilityDelegateInternal.$values(contextModule.appContext());
            }
        }
    }
}
