/*
 * Builds and holds the auth provider's dependency graphs. initialize stores the supplied config,
 * then builds a core component from the context and that config, injects the component with its
 * own core dependency, and builds a provider component from that dependency and the config. Each
 * field acts as a late-set property: its getter throws an uninitialized-property exception until
 * the setter has run, so getRepository works only after initialize has finished.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dream.sports.provider.di.AuthProviderModule;

public final class AuthComponentHolder implements ComponentInitializer {

    public AuthProviderConfig authProviderConfig;

    public ComponentFactory2 coreComponent;

    public ProviderComponent providerComponent;

    public final void setProviderComponent(ProviderComponent providerComponent) {
        Intrinsics.checkNotNullParameter(providerComponent, "<set-?>");
        this.providerComponent = providerComponent;

    }

    /**
     * Throws rather than returning null when unset, so the return after the throw call is never
     * reached.
     */
    public final ProviderComponent getProviderComponent() {
        ProviderComponent providerComponent = this.providerComponent;

        if (providerComponent != null) {
            return providerComponent;
        }

        Intrinsics.throwUninitializedPropertyAccessException("daggerProviderComponent");
        return null;
    }

    public final ComponentFactory2 getCoreComponent() {
        ComponentFactory2 componentFactory2 = this.coreComponent;

        if (componentFactory2 != null) {
            return componentFactory2;
        }

        Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
        return null;
    }

    public final void setCoreComponent(ComponentFactory2 componentFactory2) {
        Intrinsics.checkNotNullParameter(componentFactory2, "<set-?>");
        this.coreComponent = componentFactory2;

    }

    public final void setAuthProviderConfig(AuthProviderConfig authProviderConfig) {
        Intrinsics.checkNotNullParameter(authProviderConfig, "<set-?>");
        this.authProviderConfig = authProviderConfig;
    }

    public final AuthProviderConfig getAuthProviderConfig() {
        AuthProviderConfig authProviderConfig = this.authProviderConfig;

        if (authProviderConfig != null) {
            return authProviderConfig;
        }

        Intrinsics.throwUninitializedPropertyAccessException("authProviderConfig");
        return null;
    }

    /**
     * The core component must be stored before getCoreComponent is called, and the provider module
     * reuses the core dependency the core component was just injected with, so both graphs share
     * that one object.
     */
    private final void createComponents(Context context) {
        ProviderFactory.Factory factory = ProviderFactory.FACTORY;

        setCoreComponent(factory.create(context, getAuthProviderConfig()));
        getCoreComponent().inject(getCoreComponent().getCoreDependency());

        setProviderComponent(DaggerAppComponent.builder().authProviderModule(
            new AuthProviderModule(getCoreComponent().getCoreDependency(), getAuthProviderConfig())).build());
    }

    /**
     * Any other config type is ignored, which leaves authProviderConfig unset unless an earlier
     * call set it; createComponents then throws when it reads the config.
     */
    private final void applyConfig(ComponentConfig componentConfig) {
        if (componentConfig instanceof AuthProviderConfig) {
            setAuthProviderConfig((AuthProviderConfig) componentConfig);
        }
    }

    /**
     * Delegates to the provider component, so calling this before initialize throws.
     */
    public final ProviderRepository getRepository() {
        return getProviderComponent().getRepository();
    }

    @Override public void initialize(Context context, ComponentConfig componentConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(componentConfig, "config");

        AuthComponentHolder auth = this;

        // The config has to be applied before components are created, because createComponents
        // reads it.
        auth.applyConfig(componentConfig);
        auth.createComponents(context);
    }
}
