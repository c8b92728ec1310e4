package o;

import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: EventServices from ServiceModule.provideServiceContainer. */
public final class ServiceModule_ProvideEventServicesFactory implements Factory<EventServices> {
    private final ServiceModule module;
    private final Provider<Device> p0;
    private final Provider<IEventDataProvider> p1;
    private final Provider<AppService> p2;
    private final Provider<PlatformService> p3;
    private final Provider<EventServicesManager> p4;

    private ServiceModule_ProvideEventServicesFactory(ServiceModule module, Provider<Device> p0, Provider<IEventDataProvider> p1, Provider<AppService> p2, Provider<PlatformService> p3, Provider<EventServicesManager> p4) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    @Override
    public EventServices get() {
        return Preconditions.checkNotNullFromProvides(module.provideServiceContainer(DoubleCheck.lazy(p0), DoubleCheck.lazy(p1), DoubleCheck.lazy(p2), DoubleCheck.lazy(p3), DoubleCheck.lazy(p4)));
    }

    public static ServiceModule_ProvideEventServicesFactory create(ServiceModule module, Provider<Device> p0, Provider<IEventDataProvider> p1, Provider<AppService> p2, Provider<PlatformService> p3, Provider<EventServicesManager> p4) {
        return new ServiceModule_ProvideEventServicesFactory(module, p0, p1, p2, p3, p4);
    }
}
