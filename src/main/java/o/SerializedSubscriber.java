/*
 * Wraps a Subscriber so that signals arriving from several threads reach downstream one at a time.
 * The thread that sets emitting under the lock delivers directly, and the others append
 * NotificationLite entries to queue. After each direct onNext, that thread replays the queue
 * through drainQueue until it is empty or a terminal entry is delivered. request and cancel pass
 * straight to upstream.
 */
package o;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    /**
     * emitting and queue change only inside synchronized (this); done is volatile so the unlocked
     * early checks see it.
     */
    boolean emitting;
    AppendOnlyLinkedArrayList<Object> queue;
    Subscription upstream;
    volatile boolean done;
    final Subscriber<? super T> downstream;
    final boolean delayError;

    public SerializedSubscriber(Subscriber<? super T> downstream2) {
        this(downstream2, false);
    }

    public SerializedSubscriber(Subscriber<? super T> downstream2, boolean delayError2) {
        this.downstream = downstream2;
        this.delayError = delayError2;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // A second subscription fails validate and is not stored, so downstream gets onSubscribe
        // at most once.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (this.done) {
            return;
        }
        // A null item cancels upstream and becomes a NullPointerException sent through onError, so
        // onSubscribe must have set upstream first.
        if (t == null) {
            this.upstream.cancel();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Another thread is delivering, so the item is queued for it to replay, and the list
            // is created with 4 slots on first use.
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            this.emitting = true;
        }
        // Delivered outside the lock so downstream code never runs while holding it.
        this.downstream.onNext(t);
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        boolean report;
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        synchronized (this) {
            report = true;
            if (!this.done) {
                if (this.emitting) {
                    // done is set now so later signals are rejected, but downstream only sees the
                    // error when the emitting thread replays it.
                    this.done = true;
                    AppendOnlyLinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    // With delayError the error follows the queued items. Otherwise setFirst
                    // overwrites the first slot, so replay meets the error first and stops there.
                    if (this.delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }
                report = false;
                this.done = true;
                this.emitting = true;
            }
        }
        // report stays true when another thread terminated between the first check and the lock.
        // That error goes to RxJavaPlugins.onError, not downstream.
        if (report) {
            RxJavaPlugins.onError(t);
        } else {
            this.downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Completion is queued without setting done, so replay delivers it after the items
            // already queued.
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    // Replays queued signals until the queue is empty or a terminal signal has been delivered.
    void drainQueue() {
        AppendOnlyLinkedArrayList<Object> q;
        // accept returns true after it delivers a terminal entry, and the loop then exits with
        // emitting still true, which keeps later signals from reaching downstream.
        do {
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    // Clearing emitting in the same lock that found no queue means a producer
                    // either queues before this check or emits itself after it.
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
        } while (!q.accept(this.downstream));
    }

    @Override
    public void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }
}
