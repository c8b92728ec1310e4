package o;

import com.app.dream11.di.services.ServiceModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: GameConfigService from ServiceModule.provideEventTracker. */
public final class ServiceModule_ProvideGameConfigServiceFactory implements Factory<GameConfigService> {
    private final ServiceModule module;
    private final Provider<HttpClient> p0;
    private final Provider<Device> p1;

    private ServiceModule_ProvideGameConfigServiceFactory(ServiceModule module, Provider<HttpClient> p0, Provider<Device> p1) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
    }

    @Override
    public GameConfigService get() {
        return Preconditions.checkNotNullFromProvides(module.provideEventTracker(DoubleCheck.lazy(p0), DoubleCheck.lazy(p1)));
    }

    public static ServiceModule_ProvideGameConfigServiceFactory create(ServiceModule module, Provider<HttpClient> p0, Provider<Device> p1) {
        return new ServiceModule_ProvideGameConfigServiceFactory(module, p0, p1);
    }
}
