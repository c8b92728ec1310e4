package o;

public interface ConditionalSubscriber<T> extends SubscriberBase<T> {

    /**
     * Variant of onNext that returns a boolean to the sender.
     */
    boolean tryOnNext(T t);
}
