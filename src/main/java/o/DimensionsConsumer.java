/*
 * RxJava Consumer that ignores the value it receives and calls
 * WalletOtpManager.Companion.showSendLoading with the listener, manager and flag captured at
 * construction.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class DimensionsConsumer
        implements io.reactivex.functions.Consumer {
    public final ResponseListener $listener;
    public final WalletOtpManager $doOnDispose;
    public final boolean $singleSource;

    public DimensionsConsumer(ResponseListener responseListener, WalletOtpManager setDimensions, boolean singleSource) {
        this.$listener = responseListener;
        this.$doOnDispose = setDimensions;
        this.$singleSource = singleSource;
    }

    @Override
    public final void accept(Object obj) {
        WalletOtpManager.Companion.showSendLoading(this.$listener, this.$doOnDispose, this.$singleSource);
    }
}
