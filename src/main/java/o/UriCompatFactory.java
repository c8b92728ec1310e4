package o;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Dependency factory for UriCompat: every get() constructs a new UriCompat from the values the
 * providers return at that moment.
 */
public final class UriCompatFactory implements DependencyFactory {
    private final Provider<EnabledState> enabledStateProvider;

    private final Provider<FontProvider> fontProvider;

    private final Provider<ExecutorCompat$HandlerExecutor> executorProvider;

    private final Provider<LocationManagerCompat$PreRGnssStatusTransport> transport;

    private final Provider<DelayedAction> delayedProvider;

    private final Provider<HandlerKt$postDelayed$runnable$1> runnable;

    private final Provider<VersionCheck> versionCheckProvider;

    private final Provider<UserHandleSource> lazyHandle;

    /**
     * Untyped entry point required by DependencyFactory; it only forwards to the typed build().
     */
    @Override
  public Object get() {
        return build();
    }

    public UriCompatFactory(Provider<EnabledState> enabledStateProvider, Provider<FontProvider> fontProviderProvider, Provider<ExecutorCompat$HandlerExecutor> executorProviderProvider, Provider<LocationManagerCompat$PreRGnssStatusTransport> transportProvider, Provider<DelayedAction> delayedProvider, Provider<HandlerKt$postDelayed$runnable$1> runnableProvider, Provider<VersionCheck> versionCheckProvider, Provider<UserHandleSource> lazyHandleProvider) {
        this.enabledStateProvider = enabledStateProvider;
        this.fontProvider = fontProviderProvider;
        this.executorProvider = executorProviderProvider;
        this.transport = transportProvider;
        this.delayedProvider = delayedProvider;
        this.runnable = runnableProvider;
        this.versionCheckProvider = versionCheckProvider;
        this.lazyHandle = lazyHandleProvider;
    }

    /**
     * Every provider is resolved here except the user handle source, which is passed on as a Lazy
     * rather than resolved now.
     */
    public UriCompat build() {
        return create(this.enabledStateProvider
          .get(),
                this.fontProvider
          .get(),
                this.executorProvider
          .get(),
                this.transport
          .get(),
                this.delayedProvider
          .get(),
                this.runnable
          .get(),
                this.versionCheckProvider
          .get(),
                Lazies.from(this.lazyHandle));
    }

    /**
     * Builds the factory itself; the overload below builds the product directly.
     */
    public static UriCompatFactory create(Provider<EnabledState> enabledStateProvider, Provider<FontProvider> fontProvider, Provider<ExecutorCompat$HandlerExecutor> executorProvider, Provider<LocationManagerCompat$PreRGnssStatusTransport> transportProvider, Provider<DelayedAction> delayedProvider, Provider<HandlerKt$postDelayed$runnable$1> runnableProvider, Provider<VersionCheck> versionCheckProvider, Provider<UserHandleSource> handleProvider) {
        return new UriCompatFactory(enabledStateProvider, fontProvider, executorProvider, transportProvider, delayedProvider, runnableProvider, versionCheckProvider, handleProvider);
    }

    /**
     * Constructs UriCompat from already-resolved values with no providers involved; the argument
     * order must match the UriCompat constructor.
     */
    public static UriCompat create(EnabledState enabledState, FontProvider fontProvider, ExecutorCompat$HandlerExecutor executor, LocationManagerCompat$PreRGnssStatusTransport transport, DelayedAction delayedAction, HandlerKt$postDelayed$runnable$1 runnable, VersionCheck versionCheck, Lazy<UserHandleSource> handle) {
        return new UriCompat(enabledState, fontProvider, executor, transport, delayedAction, runnable, versionCheck, handle);
    }
}
