/*
 * Supplies an AuthProviderBinding on each get(). It fetches a fresh AuthProviderDependency from
 * the Provider and passes it to AuthProviderModule.provideBinding, with no caching between calls.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

public final class ProviderFactory implements InjectionFactory {
    private final AuthProviderModule module;
    private final Provider<AuthProviderDependency> provider;

    @Override
    public Object get() {
        return provideInstance();
    }

    public ProviderFactory(AuthProviderModule authProviderModule, Provider<AuthProviderDependency> provider) {
        this.module = authProviderModule;
        this.provider = provider;
    }

    public AuthProviderBinding provideInstance() {
        return provideValue(this.module, this.provider.get());
    }

    /**
     * Static create mirrors the constructor, and provideValue lets callers supply the dependency
     * directly without going through a Provider.
     */
    public static ProviderFactory create(AuthProviderModule authProviderModule, Provider<AuthProviderDependency> provider) {
        return new ProviderFactory(authProviderModule, provider);
    }

    public static AuthProviderBinding provideValue(AuthProviderModule authProviderModule, AuthProviderDependency dependency) {
        // The module's result passes through ProvisionChecks.checkProvided before it is returned.
        return ProvisionChecks.checkProvided(authProviderModule.provideBinding(dependency));
    }
}
