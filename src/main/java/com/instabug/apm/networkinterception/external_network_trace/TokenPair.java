/*
 * Immutable pair of an app token and its hashed form, which ExternalNetworkTraceFactory caches so
 * the hash is redone only when the token changes. Both values must be non-null.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import kotlin.jvm.internal.Intrinsics;

final class TokenPair {

    private final String currentToken;

    private final String hashedToken;

    public TokenPair(String currentToken, String hashedToken) {
        Intrinsics.checkNotNullParameter(currentToken, "currentToken");
        Intrinsics.checkNotNullParameter(hashedToken, "hashedToken");
        this.currentToken = currentToken;
        this.hashedToken = hashedToken;
    }

    public final String getCurrentToken() {
        return this.currentToken;
    }

    public final String getHashedToken() {
        return this.hashedToken;
    }
}
