package o;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.model.IEventDataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: IEventDataProvider from NetworkModule.provideEventDataProvider. */
public final class NetworkModule_ProvideEventDataProviderFactory implements Factory<IEventDataProvider> {
    private final NetworkModule module;

    private NetworkModule_ProvideEventDataProviderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public IEventDataProvider get() {
        return Preconditions.checkNotNullFromProvides(module.provideEventDataProvider());
    }

    public static NetworkModule_ProvideEventDataProviderFactory create(NetworkModule module) {
        return new NetworkModule_ProvideEventDataProviderFactory(module);
    }
}
