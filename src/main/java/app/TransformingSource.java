package app;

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
    <R> void subscribe(Subscriber<? super R> subscriber, BinaryFunction<? super Q, ? super ResultCallback<? super R>, ? extends Object> transform);
}
