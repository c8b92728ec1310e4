/*
 * Builds a ProvidedService from five javax.inject providers. get and create ask each provider for
 * a fresh value on every call, in constructor order, so any scoping is left to the providers. The
 * static newInstance builds one from values that are already resolved.
 */
package o;

import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    private final Provider<BubbleDependency> bubbleProvider;
    private final Provider<BundleDependency> bundle1Provider;
    private final Provider<BundleDependency> bundleProvider;
    private final Provider<EnqueuerDependency> enqueuerProvider;
    private final Provider<StartedDependency> startedProvider;

    @Override
    public ProvidedService get() {
        return create();
    }

    public ProviderFactory(Provider<BundleDependency> provider, Provider<BundleDependency> provider2, Provider<StartedDependency> provider3, Provider<EnqueuerDependency> provider4, Provider<BubbleDependency> provider5) {
        this.bundleProvider = provider;
        this.bundle1Provider = provider2;
        this.startedProvider = provider3;
        this.enqueuerProvider = provider4;
        this.bubbleProvider = provider5;
    }

    public ProvidedService create() {
        // The two BundleDependency providers are passed in constructor order, so swapping them
        // swaps the first two service arguments.
        return newInstance(this.bundleProvider.get(), this.bundle1Provider.get(), this.startedProvider.get(), this.enqueuerProvider.get(), this.bubbleProvider.get());
    }

    public static ProviderFactory create(Provider<BundleDependency> provider, Provider<BundleDependency> provider2, Provider<StartedDependency> provider3, Provider<EnqueuerDependency> provider4, Provider<BubbleDependency> provider5) {
        return new ProviderFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static ProvidedService newInstance(BundleDependency bundle, BundleDependency bundle1, StartedDependency started, EnqueuerDependency enqueuer, BubbleDependency bubble) {
        return new ProvidedService(bundle, bundle1, started, enqueuer, bubble);
    }
}
