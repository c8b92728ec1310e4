/*
 * Supplies ApiService instances for dependency injection. It stores a ServiceModule and providers
 * for RetrofitFactory and PostRequest. Each get or provide call wraps both providers in dagger
 * Lazy handles and asks the module to build the service. The module's result then passes through
 * ProvisionUtils.provideDelegate.
 */
package o;

import com.app.dream11.di.services.ServiceModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class ServiceProviderFactory implements InstanceFactory {

    private final Provider<PostRequest> providerPostRequest;
    private final Provider<RetrofitFactory> providerRetrofitFactory;
    private final ServiceModule module;

    public ServiceProviderFactory(ServiceModule module,
                                 Provider<RetrofitFactory> provider,
                                 Provider<PostRequest> provider2) {
        this.module = module;
        this.providerRetrofitFactory = provider;
        this.providerPostRequest = provider2;
    }

    public ApiService provide() {
        // New Lazy wrappers are made on every call, so this factory caches nothing between calls.
        return provideInstance(module, LazyProviders.toLazy(providerRetrofitFactory), LazyProviders.toLazy(providerPostRequest));
    }

    public static ServiceProviderFactory create(ServiceModule module,
                                               Provider<RetrofitFactory> provider,
                                               Provider<PostRequest> provider2) {
        return new ServiceProviderFactory(module, provider, provider2);
    }

    public static ApiService provideInstance(ServiceModule module,
                                             Lazy<RetrofitFactory> provider,
                                             Lazy<PostRequest> provider2) {
        return ProvisionUtils.provideDelegate(module.provideService(provider, provider2));
    }

    /**
     * Lets InstanceFactory callers obtain the service as an Object through provide.
     */
    @Override
    public Object get() {
        return provide();
    }
}
