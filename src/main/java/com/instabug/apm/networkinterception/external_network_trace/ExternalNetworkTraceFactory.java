/*
 * Builds the trace header attached to outgoing network requests. Each call first resolves a cached
 * TokenPair, re-hashing the app token only when the available token has changed. It then returns a
 * header only if a token exists and the configuration enables external network tracing. The header
 * value joins the hashed token, a timestamp and a random number with dashes. The cached pair is
 * the only mutable state, and it is read and written without synchronization.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.tokenmapping.TokenMappingConfigurations;

import kotlin.random.Random;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ExternalNetworkTraceFactory implements ParameterizedFactory {

    public static final Creator creator = new Creator(null);

    /**
     * Holds the token last hashed; it is replaced only when needsNewToken says so, so repeated
     * calls with the same token reuse one hash.
     */
    private TokenPair cachedToken;

    private final TokenMappingConfigurations tokenMappingConfigs;

    private final ApmConfigurationProvider configurationProvider;

    private final AppStateProvider timestampProvider;

    private final Function1 md5Generator;

    public ExternalNetworkTraceFactory(TokenMappingConfigurations tokenMappingConfigs, ApmConfigurationProvider configurationProvider, AppStateProvider
            timestampProvider, Function1 md5Generator) {
        Intrinsics.checkNotNullParameter(tokenMappingConfigs, "tokenMappingConfigs");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        Intrinsics.checkNotNullParameter(timestampProvider, "timestampProviderMillis");
        Intrinsics.checkNotNullParameter(md5Generator, "md5Generator");
        this.tokenMappingConfigs = tokenMappingConfigs;
        this.configurationProvider = configurationProvider;
        this.timestampProvider = timestampProvider;
        this.md5Generator = md5Generator;
    }

    // Random unsigned 32-bit value, widened to a long.
    private long randomUnsignedInt() {
        // The upper bound of nextLong is exclusive, so results run from 1 to 4294967295 and are
        // never 0; the mask leaves such values unchanged.
        return Random.Default.nextLong(1L, 4294967296L) & 4294967295L;
    }

    private TokenPair createToken(String token) {
        // A null token, or a null result from md5Generator, yields no pair at all.
        String hashed = token != null ? (String) this.md5Generator.invoke(token) : null;
        return hashed != null ? new TokenPair(token, hashed) : null;
    }

    private boolean needsNewToken(TokenPair current, String token) {
        // A pair is rebuilt when none is cached, or when a non-null token differs from the cached
        // one. A null token therefore keeps the previous pair.
        return current == null ? true : !Intrinsics.areEqual((Object) token, (Object) current.getCurrentToken()) && token != null;
    }

    private TokenPair resolveToken() {
        String activeToken = this.tokenMappingConfigs.getAvailableAppToken();
        // This runs before the enabled check below, so the cache is refreshed even when tracing is
        // off.
        if (this.needsNewToken(this.cachedToken, activeToken)) {
            this.cachedToken = this.createToken(activeToken);
        }

        return this.cachedToken;
    }

    public ExternalNetworkTraceHeader buildTraceHeader(Long timestampMillis) {
        TokenPair currentToken = this.resolveToken();
        if (currentToken != null && this.configurationProvider.isExternalNetworkTraceEnabled()) {
            // The caller's timestamp wins; only a null argument falls back to the provider.
            long timestamp = timestampMillis != null ? timestampMillis : ((Number) this.timestampProvider.invoke()).longValue();
            long randomUInt32 = this.randomUnsignedInt();
            // For example, hashed token "abc", timestamp 1000 and random 42 give "abc-1000-42".
            String headerValue = currentToken.getHashedToken() + '-' + timestamp + '-' + randomUInt32;
            return new ExternalNetworkTraceHeader(randomUInt32, timestamp, "IBG-TRACE-ID", headerValue);
        } else {
            return null;
        }
    }

    @Override
    public Object create(Object timestampMillis) {
        // Any argument that is not a Long, apart from null, throws ClassCastException; null falls
        // back to the provider timestamp.
        return buildTraceHeader((Long) timestampMillis);
    }

    public static final class Creator {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
