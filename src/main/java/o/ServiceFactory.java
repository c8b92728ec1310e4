/*
 * Dagger-style factory that produces a ServiceApi from a ServiceModule and hands the module a Lazy
 * view of the ServiceClient provider; provideInstance simply forwards to get.
 */
package o;

import com.app.dream11.di.services.ServiceModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class ServiceFactory implements InstanceFactory {
    private final ServiceModule module;
    private final Provider<ServiceClient> provider;

    @Override
    public Object provideInstance() {
        return get();
    }

    public ServiceFactory(ServiceModule module, Provider<ServiceClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    public ServiceApi get() {
        // A new Lazy wraps the provider on each get, and the module's result passes through
        // ProvisionChecks.checkProvided before it is returned.
        return provide(module, LazyProviders.lazy(this.provider));
    }

    public static ServiceFactory create(ServiceModule module, Provider<ServiceClient> provider) {
        return new ServiceFactory(module, provider);
    }

    public static ServiceApi provide(ServiceModule module, Lazy<ServiceClient> client) {
        return ProvisionChecks.checkProvided(module.provideServiceApi(client));
    }
}
