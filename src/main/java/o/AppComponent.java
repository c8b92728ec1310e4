/*
 * Builds a dependency graph of network and service objects and uses it to fill the dependency
 * fields of a ServiceFactory. A caller gets a builder from builder(), gives it a CoreComponent, a
 * ServiceModule and a NetworkModule, and calls build(). ComponentImpl then wires the module
 * factories into providers once, in its constructor. Each binding that reaches the ServiceFactory
 * is wrapped by Dagger's DoubleCheck, so it is created on first request and reused for the life of
 * the component. Injection stores lazy handles rather than instances, so nothing in the graph is
 * built until a ServiceFactory field is first read.
 */
package o;

import android.content.Context;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import javax.inject.Provider;

import app.NetworkModuleCacheProvider;
import common.CoreComponent;
import common.HttpInterfaceProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AppComponent {
    /**
     * Returns a new builder on each call, so two builds produce two independent graphs, each with
     * its own cached objects.
     */
    public static ServiceComponent.Builder builder() {
        return new BuilderImpl();
    }

    /**
     * Each setter rejects null straight away and returns the same builder, so the calls can be
     * chained in any order.
     */
    static final class BuilderImpl implements ServiceComponent.Builder {
        private ServiceModule serviceModule;
        private NetworkModule networkModule;
        private CoreComponent contextModule;

        private BuilderImpl() {
        }

        @Override
        public BuilderImpl coreComponent(CoreComponent contextModule) {
            // checkNotNull throws NullPointerException for a null argument, so a field can still
            // be null only if its setter was never called.
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        @Override
        public BuilderImpl serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        @Override
        public BuilderImpl networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // All three inputs are required. checkBuilderRequirement throws IllegalStateException
            // for a skipped setter, so build() fails before any provider is wired.
            Preconditions.checkBuilderRequirement(contextModule, CoreComponent.class);
            Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            return new ComponentImpl(serviceModule, networkModule, contextModule);
        }
    }

    static final class ComponentImpl implements ServiceComponent {
        private Provider<Context> contextProvider;
        private Provider<AppContext> appContextProvider;
        private Provider<Device> deviceProvider;
        private Provider<OkHttpClient> interceptorsProvider;
        private Provider<HttpInterface> httpInterfaceProvider;
        private Provider<AuthHandler> authHandlerProvider;
        private Provider<HttpClient> httpClientProvider;
        private Provider<AppService> appServiceProvider;
        private Provider<ExternalServices> externalServicesProvider;
        private Provider<PlatformService> platformServiceProvider;
        private Provider<HomeService> homeServiceProvider;
        private Provider<IEventDataProvider> eventDataProvider;
        private Provider<EventServicesManager> eventServicesManagerProvider;
        private Provider<EventServices> eventServicesProvider;
        private Provider<ChatService> chatServiceProvider;
        private Provider<ExperimentServices> experimentServicesProvider;
        private Provider<UrlPreviewService> urlPreviewServiceProvider;
        private Provider<GameConfigService> gameConfigServiceProvider;

        @Override
        public void inject(Object instance) {
            // Because of the cast, only ServiceFactory instances can be injected; any other object
            // throws ClassCastException.
            injectServiceFactory((ServiceFactory) instance);
        }

        private ComponentImpl(ServiceModule serviceModuleParam, NetworkModule networkModuleParam, CoreComponent contextModuleParam) {
            initialize(serviceModuleParam, networkModuleParam, contextModuleParam);
        }

        /**
         * Order matters here: each create call reads the provider fields as they are at that
         * moment, so a provider must be assigned before any line that passes it on. For example,
         * assigning appContextProvider after the OkHttpClient factory would hand that factory a
         * null.
         */
        private void initialize(final ServiceModule serviceModuleParam, final NetworkModule networkModuleParam, CoreComponent contextModuleParam) {
            // DoubleCheck.provider caches, so the Context and the Device built from it are created
            // once per component and shared by every binding below.
            this.contextProvider = DoubleCheck.provider(NetworkModule_ProvideContextFactory.create(networkModuleParam));
            this.deviceProvider = DoubleCheck.provider(ContentViewFactory.create(networkModuleParam, contextProvider));
            // This provider adds no caching, so each get asks the CoreComponent again.
            this.appContextProvider = new ComponentImpl.ContextProvider(contextModuleParam);
            // This provider adds no caching, so each get runs the module factory again.
            this.interceptorsProvider = NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, deviceProvider, appContextProvider);
            // The Retrofit factory is not cached itself, but it is asked only when the cached
            // HttpInterface is first built.
            this.httpInterfaceProvider = DoubleCheck.provider(HttpInterfaceProvider.create(networkModuleParam, NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, interceptorsProvider)));
            // The chain is built from the inside out: a cached logging interceptor built from
            // AppContext feeds a cached auth interceptor, which also gets the OkHttpClient binding
            // and the Device. That interceptor feeds the cached authenticator.
            this.authHandlerProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatorFactory.create(networkModuleParam, DoubleCheck.provider(NetworkModule_ProvideAuthInterceptorFactory.create(networkModuleParam, DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam, appContextProvider)), interceptorsProvider, deviceProvider)), deviceProvider));
            // Kept in a local because the HTTP client binding below is its only consumer. A cached
            // value from NetworkModuleCacheProvider and the cache size factory feed a single
            // cached cache.
            Provider cacheProvider = DoubleCheck.provider(NetworkModule_ProvideCacheFactory.create(networkModuleParam, DoubleCheck.provider(NetworkModuleCacheProvider.create(networkModuleParam, contextProvider)), NetworkModule_ProvideCacheSizeFactory.create()));
            // Every service below that takes the HTTP client shares this single cached instance.
            this.httpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpFactory.create(networkModuleParam, NetworkModule_ProvideHttpClientFactory.create(httpInterfaceProvider, authHandlerProvider, cacheProvider)));
            this.appServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAppServiceFactory.create(serviceModuleParam, httpClientProvider, deviceProvider));
            this.externalServicesProvider = DoubleCheck.provider(ServiceModule_ProvideExternalServicesFactory.create(serviceModuleParam));
            this.platformServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePlatformServiceFactory.create(serviceModuleParam, deviceProvider));
            this.homeServiceProvider = DoubleCheck.provider(ServiceModule_ProvideHomeServiceFactory.create(serviceModuleParam, deviceProvider));
            this.eventDataProvider = DoubleCheck.provider(NetworkModule_ProvideEventDataProviderFactory.create(networkModuleParam));
            // The events manager needs the app service and the HTTP client, so it is wired after
            // both. The event services binding needs this manager and the platform service, so it
            // must come after it.
            this.eventServicesManagerProvider = DoubleCheck.provider(ServiceModule_ProvideEventServicesManagerFactory.create(serviceModuleParam, deviceProvider, appServiceProvider, httpClientProvider));
            this.eventServicesProvider = DoubleCheck.provider(ServiceModule_ProvideEventServicesFactory.create(serviceModuleParam, deviceProvider, eventDataProvider, appServiceProvider, platformServiceProvider, eventServicesManagerProvider));
            this.chatServiceProvider = DoubleCheck.provider(ServiceModule_ProvideChatServiceFactory.create(serviceModuleParam, deviceProvider, appServiceProvider));
            this.experimentServicesProvider = DoubleCheck.provider(ServiceModule_ProvideExperimentServiceFactory.create(serviceModuleParam, httpClientProvider, deviceProvider));
            this.urlPreviewServiceProvider = DoubleCheck.provider(ServiceModule_ProvideUrlPreviewServiceFactory.create(serviceModuleParam));
            this.gameConfigServiceProvider = DoubleCheck.provider(ServiceModule_ProvideGameConfigServiceFactory.create(serviceModuleParam, httpClientProvider, deviceProvider));
        }

        public void injectServiceFactory(ServiceFactory serviceFactory) {
            injectFields(serviceFactory);
        }

        /**
         * Stores a DoubleCheck.lazy handle per field instead of calling get, so no service is
         * built here. The first get on a handle resolves the cached provider behind it, so every
         * handle for one binding yields the same instance within this component.
         */
        private ServiceFactory injectFields(ServiceFactory instance) {
            ServiceFactoryInjector.setDevice(instance, DoubleCheck.lazy(deviceProvider));
            ServiceFactoryInjector.setHttpClient(instance, DoubleCheck.lazy(httpClientProvider));
            ServiceFactoryInjector.setAppService(instance, DoubleCheck.lazy(appServiceProvider));
            ServiceFactoryInjector.setExternalServices(instance, DoubleCheck.lazy(externalServicesProvider));
            ServiceFactoryInjector.setPlatformService(instance, DoubleCheck.lazy(platformServiceProvider));
            ServiceFactoryInjector.setHomeService(instance, DoubleCheck.lazy(homeServiceProvider));
            ServiceFactoryInjector.setEventServices(instance, DoubleCheck.lazy(eventServicesProvider));
            ServiceFactoryInjector.setChatService(instance, DoubleCheck.lazy(chatServiceProvider));
            ServiceFactoryInjector.setExperimentServices(instance, DoubleCheck.lazy(experimentServicesProvider));
            ServiceFactoryInjector.setUrlPreviewService(instance, DoubleCheck.lazy(urlPreviewServiceProvider));
            ServiceFactoryInjector.setGameConfigService(instance, DoubleCheck.lazy(gameConfigServiceProvider));
            ServiceFactoryInjector.setEventServicesManager(instance, DoubleCheck.lazy(eventServicesManagerProvider));
            return instance;
        }

        /**
         * Adapts the CoreComponent's appContext accessor to the Provider interface, so AppContext
         * can feed module factories like any other binding.
         */
        static final class ContextProvider implements Provider {
            private final CoreComponent contextModule;

            ContextProvider(CoreComponent contextModuleParam) {
                this.contextModule = contextModuleParam;
            }

            @Override
            public Object get() {
                return provideAppContext();
            }

            public AppContext provideAppContext() {
                // Throws NullPointerException when the CoreComponent returns null.
                return Preconditions.checkNotNullFromComponent(contextModule.appContext());
            }
        }
    }
}
