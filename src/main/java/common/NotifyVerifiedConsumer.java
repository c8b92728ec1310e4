package common;

import com.alralin.commons.ResponseListener;

/**
 * Ignores the result value and only tells the listener that verification passed.
 */
public final class NotifyVerifiedConsumer implements ResultConsumer {
    public final ResponseListener listener;

    public NotifyVerifiedConsumer(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    public final void accept(Object obj) {
        VerificationCallbacks.notifyVerified(this.listener);
    }
}
