/*
 * Flowable subscriber that can also be offered an item and report whether it took it.
 */
package o;

public interface ConditionalSubscriber<T> extends io.reactivex.FlowableSubscriber<T> {

    boolean tryOnNext(T t);
}
