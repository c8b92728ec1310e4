package o;

import com.app.dream11.di.services.ServiceModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: AppService from ServiceModule.provideAppService. */
public final class ServiceModule_ProvideAppServiceFactory implements Factory<AppService> {
    private final ServiceModule module;
    private final Provider<HttpClient> p0;
    private final Provider<Device> p1;

    private ServiceModule_ProvideAppServiceFactory(ServiceModule module, Provider<HttpClient> p0, Provider<Device> p1) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
    }

    @Override
    public AppService get() {
        return Preconditions.checkNotNullFromProvides(module.provideAppService(DoubleCheck.lazy(p0), DoubleCheck.lazy(p1)));
    }

    public static ServiceModule_ProvideAppServiceFactory create(ServiceModule module, Provider<HttpClient> p0, Provider<Device> p1) {
        return new ServiceModule_ProvideAppServiceFactory(module, p0, p1);
    }
}
