package o;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class ContentViewFactory
        implements InstanceFactory<NetworkDependency> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    public ContentViewFactory(NetworkModule networkModule, Provider<Context> provider) {
        this.module = networkModule;
        this.contextProvider = provider;
    }

    @Override
    public NetworkDependency get() {
        // Nothing is cached here. Every get() fetches the Context and asks the module again.
        return provideContentView();
    }

    public NetworkDependency provideContentView() {
        return provideInstance(this.module,
                this.contextProvider.get());
    }

    public static ContentViewFactory create(NetworkModule networkModule,
                                            Provider<Context> provider) {
        return new ContentViewFactory(networkModule, provider);
    }

    public static NetworkDependency provideInstance(NetworkModule networkModule, Context context) {
        // The module's result goes through ProvisionChecks.requireProvided before it is returned.
        return ProvisionChecks.requireProvided(networkModule.provideNetworkDependency(context));
    }
}
