/*
 * Dagger factory that produces a Device by calling NetworkModule.provideDevice with a Context
 * fetched from the injected provider. get delegates to provideContentView, which reads the
 * provider and hands the module and context to the static provideInstance. create is the static
 * way to build the factory.
 */
package o;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentViewFactory
        implements Factory<Device> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    public ContentViewFactory(NetworkModule networkModule, Provider<Context> provider) {
        this.module = networkModule;
        this.contextProvider = provider;
    }

    @Override
    public Device get() {
        return provideContentView();
    }

    public Device provideContentView() {
        // The context provider is queried on every call, and nothing is cached here.
        return provideInstance(this.module,
                this.contextProvider.get());
    }

    public static ContentViewFactory create(NetworkModule networkModule,
                                            Provider<Context> provider) {
        return new ContentViewFactory(networkModule, provider);
    }

    public static Device provideInstance(NetworkModule networkModule, Context context) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(networkModule.provideDevice(context));
    }
}
