/*
 * Holds one API key to satisfy ApiKeyConfig. Equality and hashing depend only on that key, so two
 * configs with the same key are interchangeable as map or set keys.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ClientConfig implements ApiKeyConfig {
    private final String apiKey;

    public ClientConfig(String apiKey) {
        // Rejects a null key at construction, so equals, hashCode and toString can use apiKey
        // without null checks.
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.apiKey = apiKey;
    }

    @Override
    public String getApiKey() {
        return this.apiKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientConfig)) {
            return false;
        }
        ClientConfig other = (ClientConfig) obj;
        return Intrinsics.areEqual((Object) this.apiKey, (Object) other.apiKey);
    }

    @Override
    public int hashCode() {
        return this.apiKey.hashCode();
    }

    @Override
    public String toString() {
        return "ClientConfig(apiKey=" + this.apiKey + ')';
    }
}
