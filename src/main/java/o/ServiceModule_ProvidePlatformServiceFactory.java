package o;

import com.app.dream11.di.services.ServiceModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: PlatformService from ServiceModule.providePlatformService. */
public final class ServiceModule_ProvidePlatformServiceFactory implements Factory<PlatformService> {
    private final ServiceModule module;
    private final Provider<Device> p0;

    private ServiceModule_ProvidePlatformServiceFactory(ServiceModule module, Provider<Device> p0) {
        this.module = module;
        this.p0 = p0;
    }

    @Override
    public PlatformService get() {
        return Preconditions.checkNotNullFromProvides(module.providePlatformService(DoubleCheck.lazy(p0)));
    }

    public static ServiceModule_ProvidePlatformServiceFactory create(ServiceModule module, Provider<Device> p0) {
        return new ServiceModule_ProvidePlatformServiceFactory(module, p0);
    }
}
