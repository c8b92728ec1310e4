/*
 * Rx consumer that ignores the emitted item and calls CardManager.notifyVerified with the stored
 * listener on each emission.
 */
package common;

import com.alralin.commons.ResponseListener;

import core.CardManager;

import io.reactivex.functions.Consumer;

public final class NotifyVerifiedConsumer implements Consumer {
    public final ResponseListener listener;

    public NotifyVerifiedConsumer(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    public final void accept(Object obj) {
        CardManager.notifyVerified(this.listener);
    }
}
