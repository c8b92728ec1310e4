package o;

import com.app.dream11.di.services.ServiceModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: ExternalServices from ServiceModule.provideSessionStore. */
public final class ServiceModule_ProvideExternalServicesFactory implements Factory<ExternalServices> {
    private final ServiceModule module;

    private ServiceModule_ProvideExternalServicesFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public ExternalServices get() {
        return Preconditions.checkNotNullFromProvides(module.provideSessionStore());
    }

    public static ServiceModule_ProvideExternalServicesFactory create(ServiceModule module) {
        return new ServiceModule_ProvideExternalServicesFactory(module);
    }
}
