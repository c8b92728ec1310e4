package app;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * Registers a subscriber together with a function that receives a value of the upstream type
 * and the subscriber's callback.
 *
 * @param <Q> the 'upstream' type
 */
public interface TransformingSource<Q> {

    /**
     * Subscribe the downstream subscriber.
     *
     * @param subscriber the downstream subscriber
     * @param transform the function invoked with the upstream value and the subscriber's callback
     */
    <R> void subscribe(SelectInstance<? super R> subscriber, Function2<? super Q, ? super Continuation<? super R>, ? extends Object> transform);
}
