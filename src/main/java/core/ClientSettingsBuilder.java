package core;

import java.util.function.Function;

/**
 * A self-typed builder whose setters return self(), so subclasses keep their own type when
 * chaining. The defaults are enabled, keepAlive 60 and timeout 0.
 */
public abstract class ClientSettingsBuilder<B extends ClientSettingsBuilder<B>> {
    private SimpleAuth auth;
    private CacheConfig cache;
    private ClientProvider client;
    private boolean enabled = true;
    private int keepAlive = 60;
    private long timeout = 0;
    private CertificatePolicy certificates = CertificatePolicy.DEFAULT;
    private RoutingStrategy strategy = RoutingStrategy.DEFAULT;

    ClientSettingsBuilder() {
    }

    abstract B self();

    public B keepAlive(int i) {
        this.keepAlive = ArgumentChecks.checkArgument(i, "Keep alive");
        return self();
    }

    public B enabled(boolean z) {
        this.enabled = z;
        return self();
    }

    public B auth(AuthCredentials credentials) {
        this.auth = ArgumentChecks.checkInstance(credentials, SimpleAuth.class, "Simple auth");
        return self();
    }

    public SimpleAuthConfig.Builder<B> callback() {
        // The nested builder writes its result back through auth, so it passes the same SimpleAuth
        // check.
        return new SimpleAuthConfig.Builder<>(this::auth);
    }

    /**
     * Builds the settings, then maps them to P through the given function.
     */
    public static class Mapped<P> extends ClientSettingsBuilder implements ClientConfig.Builder {
        private final Function<? super ClientSettings, P> function;

        public Mapped(Function<? super ClientSettings, P> function2) {
            this.function = function2;
        }

        @Override
        public P create() {
            return this.function.apply(super.build());
        }

        Mapped<P> asMapped() {
            return this;
        }

        @Override
        ClientSettingsBuilder self() {
            return asMapped();
        }

        @Override
        public AuthConfig.Builder withAuth() {
            return super.callback();
        }

        @Override
        public ConfigBuilder withKeepAlive(int i) {
            // The cast relies on self() returning this Mapped.
            return (ConfigBuilder) super.keepAlive(i);
        }

        @Override
        public ConfigBuilder withEnabled(boolean z) {
            return (ConfigBuilder) super.enabled(z);
        }
    }

    /**
     * Every call creates a new ClientSettings from the current fields, so the builder can still be
     * changed and built again.
     */
    public ClientSettings build() {
        return new ClientSettings(this.keepAlive, this.enabled, this.timeout, this.certificates, this.auth, this.client, this.cache, this.strategy);
    }
}
