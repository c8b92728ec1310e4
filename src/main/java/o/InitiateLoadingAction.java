/*
 * An RxJava Consumer that ignores each item and calls PayLaterApi.showInitiateLoading with the
 * ResponseListener given at construction.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class InitiateLoadingAction implements io.reactivex.functions.Consumer<Object> {
    public final ResponseListener listener;

    public InitiateLoadingAction(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        PayLaterApi.showInitiateLoading(this.listener);
    }
}
