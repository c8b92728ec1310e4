/*
 * RxJava consumer that ignores the emitted value and, for each emission, triggers
 * PayLaterApi.showAutoDebitLoading with the stored key and listener.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResponseAcceptor implements io.reactivex.functions.Consumer<Object> {
    public final String key;
    public final ResponseListener listener;

    public ResponseAcceptor(String key, ResponseListener responseListener) {
        this.key = key;
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
            PayLaterApi.showAutoDebitLoading(this.key, this.listener);
    }
}
