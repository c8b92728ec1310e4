/*
 * Callback contract for an error, a subscription start or a success value.
 */
package o;

import org.reactivestreams.Subscription;

public interface Callback {
    void onError(Throwable e);

    void onSubscribe(Subscription subscription);

    void onSuccess(Object obj);
}
