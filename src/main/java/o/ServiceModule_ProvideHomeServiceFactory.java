package o;

import com.app.dream11.di.services.ServiceModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: HomeService from ServiceModule.provideHomeService. */
public final class ServiceModule_ProvideHomeServiceFactory implements Factory<HomeService> {
    private final ServiceModule module;
    private final Provider<Device> p0;

    private ServiceModule_ProvideHomeServiceFactory(ServiceModule module, Provider<Device> p0) {
        this.module = module;
        this.p0 = p0;
    }

    @Override
    public HomeService get() {
        return Preconditions.checkNotNullFromProvides(module.provideHomeService(DoubleCheck.lazy(p0)));
    }

    public static ServiceModule_ProvideHomeServiceFactory create(ServiceModule module, Provider<Device> p0) {
        return new ServiceModule_ProvideHomeServiceFactory(module, p0);
    }
}
