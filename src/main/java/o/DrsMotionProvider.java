/*
 * Dependency-injection factory that builds an ExperimentClient through a DRSModule from an
 * ExperimentConfig and an ExperimentStore.
 */
package o;

import com.dream.sports.experiment.di.DRSModule;

import javax.inject.Provider;

public final class DrsMotionProvider implements InstanceFactory {
    private final DRSModule module;
    private final Provider<ExperimentConfig> keysProvider;
    private final Provider<ExperimentStore> positionsProvider;

    public DrsMotionProvider(DRSModule module, Provider<ExperimentConfig> keysProvider, Provider<ExperimentStore> positionsProvider) {
        this.module = module;
        this.keysProvider = keysProvider;
        this.positionsProvider = positionsProvider;
    }

    public ExperimentClient get() {
        // Each call pulls current values from both providers and builds a new client through
        // provide.
        return provide(this.module, this.keysProvider.get(), this.positionsProvider.get());
    }

    public static DrsMotionProvider create(DRSModule module, Provider<ExperimentConfig> keysProvider, Provider<ExperimentStore> positionsProvider) {
        return new DrsMotionProvider(module, keysProvider, positionsProvider);
    }

    public static ExperimentClient provide(DRSModule module, ExperimentConfig config, ExperimentStore store) {
        return ProvisionChecks.checkNotNull(module.provideClient(config, store));
    }

    @Override
    public Object getInstance() {
        // InstanceFactory entry point; it behaves the same as get().
        return get();
    }
}
