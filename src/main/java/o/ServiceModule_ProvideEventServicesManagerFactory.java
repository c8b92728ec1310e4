package o;

import com.app.dream11.di.services.ServiceModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: EventServicesManager from ServiceModule.provideEventServicesManager. */
public final class ServiceModule_ProvideEventServicesManagerFactory implements Factory<EventServicesManager> {
    private final ServiceModule module;
    private final Provider<Device> p0;
    private final Provider<AppService> p1;
    private final Provider<HttpClient> p2;

    private ServiceModule_ProvideEventServicesManagerFactory(ServiceModule module, Provider<Device> p0, Provider<AppService> p1, Provider<HttpClient> p2) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public EventServicesManager get() {
        return Preconditions.checkNotNullFromProvides(module.provideEventServicesManager(DoubleCheck.lazy(p0), DoubleCheck.lazy(p1), DoubleCheck.lazy(p2)));
    }

    public static ServiceModule_ProvideEventServicesManagerFactory create(ServiceModule module, Provider<Device> p0, Provider<AppService> p1, Provider<HttpClient> p2) {
        return new ServiceModule_ProvideEventServicesManagerFactory(module, p0, p1, p2);
    }
}
