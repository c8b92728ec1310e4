/*
 * Factory that builds a new DependentInstance around a fresh InstanceDependency fetched from the
 * injected Provider on every get call. One static create overload wraps a provider in a factory;
 * the other builds one instance directly.
 */
package o;

import javax.inject.Provider;

public final class ProviderFactory implements DependencyFactory {
    private final Provider<InstanceDependency> provider;

    public ProviderFactory(Provider<InstanceDependency> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DependentInstance provide() {
        return create(this.provider.get());
    }

    public static ProviderFactory create(Provider<InstanceDependency> provider) {
        return new ProviderFactory(provider);
    }

    public static DependentInstance create(InstanceDependency dependency) {
        return new DependentInstance(dependency);
    }
}
