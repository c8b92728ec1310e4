package o;

import com.app.dream11.di.services.ServiceModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: UrlPreviewService from ServiceModule.provideUiConfig. */
public final class ServiceModule_ProvideUrlPreviewServiceFactory implements Factory<UrlPreviewService> {
    private final ServiceModule module;

    private ServiceModule_ProvideUrlPreviewServiceFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public UrlPreviewService get() {
        return Preconditions.checkNotNullFromProvides(module.provideUiConfig());
    }

    public static ServiceModule_ProvideUrlPreviewServiceFactory create(ServiceModule module) {
        return new ServiceModule_ProvideUrlPreviewServiceFactory(module);
    }
}
