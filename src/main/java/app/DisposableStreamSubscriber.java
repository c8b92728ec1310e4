/*
 * Base Flowable subscriber that is also a Disposable. The upstream Subscription is stored once in
 * an atomic reference, and onStart runs only after that store succeeds. dispose and cancel swap in
 * the cancelled sentinel that isDisposed checks. By default onStart asks for unbounded demand.
 */
package app;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableStreamSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    final AtomicReference<Subscription> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(Subscription subscription) {
        // If dispose already ran or a subscription is already held, setOnce cancels the incoming
        // one and onStart is skipped.
        if (EndConsumerHelper.setOnce(this.subscription, subscription, getClass())) {
            onStart();
        }
    }

    // requests an unbounded amount by default
    protected void onStart() {
        // A subclass overriding onStart must request demand itself, or no items are delivered.
        this.subscription.get().request(Long.MAX_VALUE);
    }

    protected final void cancel() {
        dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this.subscription);
    }
}
