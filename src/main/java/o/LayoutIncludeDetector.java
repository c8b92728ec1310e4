/*
 * A provider-backed factory for a getBarrierType. Each call to InstrumentAction or createBarrier
 * resolves the head, me and inclusive providers, and the network module's values method combines
 * them. The result is passed to getAccessibilityDelegateInternal.InstrumentAction and returned.
 */
package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class LayoutIncludeDetector implements getAccessibilityDelegate {
    private final Provider<isConnectionToMe> meProvider;
    private final NetworkModule module;
    private final Provider<toInclusive> inclusiveProvider;
    private final Provider<ChainHead> headProvider;

    public LayoutIncludeDetector(NetworkModule networkModule, Provider<ChainHead> headProvider, Provider<isConnectionToMe> meProvider, Provider<toInclusive> inclusiveProvider) {
        this.module = networkModule;
        this.headProvider = headProvider;
        this.meProvider = meProvider;
        this.inclusiveProvider = inclusiveProvider;
    }

    @Override
    public Object InstrumentAction() {
        return createBarrier();
    }

    /**
     * All three providers are resolved on every call, in the order head, me, inclusive, and
     * nothing is cached in this class.
     */
    public getBarrierType createBarrier() {
        return createBarrier(this.module, this.headProvider.get(), this.meProvider.get(), this.inclusiveProvider.get());
    }

    /**
     * Only forwards to the constructor, so the providers are stored here and not resolved until
     * createBarrier runs.
     */
    public static LayoutIncludeDetector create(NetworkModule networkModule, Provider<ChainHead> headProvider, Provider<isConnectionToMe> meProvider, Provider<toInclusive> inclusiveProvider) {
        return new LayoutIncludeDetector(networkModule, headProvider, meProvider, inclusiveProvider);
    }

    public static getBarrierType createBarrier(NetworkModule networkModule, ChainHead chainHead, isConnectionToMe connection, toInclusive inclusive) {
        return getAccessibilityDelegateInternal.InstrumentAction(networkModule.values(chainHead, connection, inclusive));
    }
}
