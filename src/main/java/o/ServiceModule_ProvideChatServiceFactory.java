package o;

import com.app.dream11.di.services.ServiceModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: ChatService from ServiceModule.provideAnalyticsService. */
public final class ServiceModule_ProvideChatServiceFactory implements Factory<ChatService> {
    private final ServiceModule module;
    private final Provider<Device> p0;
    private final Provider<AppService> p1;

    private ServiceModule_ProvideChatServiceFactory(ServiceModule module, Provider<Device> p0, Provider<AppService> p1) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
    }

    @Override
    public ChatService get() {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsService(DoubleCheck.lazy(p0), DoubleCheck.lazy(p1)));
    }

    public static ServiceModule_ProvideChatServiceFactory create(ServiceModule module, Provider<Device> p0, Provider<AppService> p1) {
        return new ServiceModule_ProvideChatServiceFactory(module, p0, p1);
    }
}
