package o;

import java.security.Provider;
import java.security.SecureRandom;

/**
 * Base of o.ProviderConfig: the fallback security provider (getProvider) and the SecureRandom given with it.
 */
public abstract class SecurityConfig {
    private final Provider provider;
    private final SecureRandom secureRandom;

    protected SecurityConfig(Provider provider, SecureRandom secureRandom) {
        this.provider = provider;
        this.secureRandom = secureRandom;
    }

    public Provider getProvider() {
        return provider;
    }
}
