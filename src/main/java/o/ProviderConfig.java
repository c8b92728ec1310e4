/*
 * Holds three optional JCA providers on top of the base configuration's provider and SecureRandom.
 * Each getter returns its own provider when set and otherwise falls back to getProvider() from the
 * superclass. The no-argument constructor leaves all three null, so every getter then returns the
 * superclass provider.
 */
package o;

import java.security.Provider;
import java.security.SecureRandom;

public final class ProviderConfig extends SecurityConfig {
    private Provider primaryProvider;
    private Provider secondaryProvider;
    private Provider tertiaryProvider;

    public ProviderConfig() {
        this((Provider) null, (Provider) null, (Provider) null, (Provider) null, (SecureRandom) null);
    }

    /**
     * The first provider and the SecureRandom go to the superclass; the other three are stored
     * here.
     */
    public ProviderConfig(Provider fallbackProvider, Provider primaryProvider, Provider secondaryProvider, Provider tertiaryProvider, SecureRandom secureRandom) {
        super(fallbackProvider, secureRandom);
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    public Provider getPrimaryProvider() {
        Provider provider = this.primaryProvider;
        return provider == null ? getProvider() : provider;
    }

    public Provider getSecondaryProvider() {
        Provider provider = this.secondaryProvider;
        return provider == null ? getProvider() : provider;
    }

    public Provider getTertiaryProvider() {
        Provider provider = this.tertiaryProvider;
        return provider == null ? getProvider() : provider;
    }
}
