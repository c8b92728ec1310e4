package o;

import android.content.Context;
import com.app.dream11.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: Context from NetworkModule.provideContext. */
public final class NetworkModule_ProvideContextFactory implements Factory<Context> {
    private final NetworkModule module;

    private NetworkModule_ProvideContextFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    public static NetworkModule_ProvideContextFactory create(NetworkModule module) {
        return new NetworkModule_ProvideContextFactory(module);
    }
}
