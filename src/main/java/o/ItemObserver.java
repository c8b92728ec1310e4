/*
 * Flowable subscriber with an extra tryOnNext that returns a boolean for each item.
 */
package o;

public interface ItemObserver<T> extends io.reactivex.FlowableSubscriber<T> {
    boolean tryOnNext(T item);
}
