/*
 * Dagger component that builds an AuthService from an AuthProviderModule. The builder must be
 * given a non-null module before build(). The constructor then wires the client, session and
 * service providers in that order, and each provider is wrapped in DoubleCheck so that it is
 * created once per component and shared with the next step.
 */
package app;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

public final class DaggerAuthComponent implements AuthComponent {
    private Provider<AuthService> authServiceProvider;

    DaggerAuthComponent(AuthProviderModule authProviderModule, byte b) {
        this(authProviderModule);
    }

    public static AuthComponent.Builder builder() {
        return new Builder((byte) 0);
    }

    private DaggerAuthComponent(AuthProviderModule authProviderModule) {
        initialize(authProviderModule);
    }

    private void initialize(AuthProviderModule authProviderModule) {
        // Read from the inside out: the client provider feeds the session provider, which feeds
        // the service provider. Because each provider is memoised, getAuthService returns the same
        // instance on every call.
        this.authServiceProvider = DoubleCheck.provider(AuthServiceFactory.provideAuthService(authProviderModule, DoubleCheck.provider(AuthSessionFactory.provideSession(authProviderModule, DoubleCheck.provider(AuthClientFactory.provideClient(authProviderModule))))));
    }

    @Override // app.AuthComponent
    public AuthService getAuthService() {
        return this.authServiceProvider.get();
    }

    static final class Builder implements AuthComponent.Builder {
        private AuthProviderModule authProviderModule;

        @Override // app.AuthComponent.Builder
        public AuthComponent.Builder authModule(AuthProviderModule authProviderModule) {
            setAuthModule(authProviderModule);
            return this;
        }

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        public Builder setAuthModule(AuthProviderModule authProviderModule) {
            // A null module is rejected here, at the moment it is set.
            this.authProviderModule = Checks.checkNotNull(authProviderModule);
            return this;
        }

        @Override // app.AuthComponent.Builder
        public AuthComponent build() {
            // Throws if no module was ever supplied, before any provider is created.
            Checks.checkBuilderRequirement(this.authProviderModule, AuthProviderModule.class);
            return new DaggerAuthComponent(this.authProviderModule, (byte) 0);
        }
    }
}
