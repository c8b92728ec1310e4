/*
 * Builds an AuthProvider by taking an AuthApi from the provider on each get() and handing it to
 * the module's provideAuthProvider. The result passes a not-null check.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

public final class AuthProviderFactory implements DependencyFactory {
    private final AuthProviderModule module;
    private final Provider<AuthApi> provider;

    public AuthProviderFactory(AuthProviderModule module, Provider<AuthApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public AuthProvider get() {
        AuthProviderModule authProviderModule = module;
        AuthApi api = provider.get();
        return provide(authProviderModule, api);
    }

    public static AuthProviderFactory create(AuthProviderModule module, Provider<AuthApi> provider) {
        return new AuthProviderFactory(module, provider);
    }

    public static AuthProvider provide(AuthProviderModule module, AuthApi api) {
        AuthProvider authProvider = module.provideAuthProvider(api);
        // A null result from the module throws here instead of being returned.
        return ProvisionChecks.checkNotNullFromProvides(authProvider);
    }

    /**
     * Calls get() each time, so no instance is cached.
     */
    @Override
    public Object getInstance() {
        return get();
    }
}
