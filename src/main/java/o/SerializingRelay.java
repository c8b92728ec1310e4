/*
 * Serializes signals into a wrapped FlowableProcessor so that calls from several threads reach it
 * one at a time. The first caller delivers directly and marks emitting. Callers that arrive
 * meanwhile queue their signal, and the emitter replays the queue before it lets go. Subscribing
 * and state queries go straight to the wrapped processor. After a terminal signal, later signals
 * are dropped, cancelled or routed to the global error handler.
 */
package o;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

final class SerializingRelay<T> extends FlowableProcessor<T> {
    /**
     * Holds signals as NotificationLite while another thread emits; it is guarded by this and is
     * null when empty.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    boolean emitting;
    final FlowableProcessor<T> actual;
    /**
     * Volatile so the fast path can reject signals after termination without locking; it is only
     * set under the lock.
     */
    volatile boolean done;

    SerializingRelay(FlowableProcessor<T> upstreamRelay) {
        this.actual = upstreamRelay;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> downstreamObserver) {
        this.actual.subscribe(downstreamObserver);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        boolean z;
        // After termination, a new subscription is cancelled at once.
        if (this.done) {
            z = true;
        } else {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList<Object> chunkQueue = this.queue;
                        if (chunkQueue == null) {
                            chunkQueue = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = chunkQueue;
                        }
                        // The subscription is queued as a notification, and the replay later hands
                        // it to actual.onSubscribe.
                        chunkQueue.add(NotificationLite.subscription(subscription));
                        return;
                    }
                    this.emitting = true;
                    z = false;
                } else {
                    z = true;
                }
            }
        }
        if (z) {
            subscription.cancel();
            return;
        }
        this.actual.onSubscribe(subscription);
        // Delivery runs outside the lock so other threads can queue meanwhile; emitLoop then
        // replays what they queued.
        emitLoop();
    }

    @Override
    public void onNext(T t) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> chunkQueue = this.queue;
                if (chunkQueue == null) {
                    chunkQueue = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = chunkQueue;
                }
                chunkQueue.add(NotificationLite.next(t));
                return;
            }
            this.emitting = true;
        }
        this.actual.onNext(t);
        emitLoop();
    }

    @Override
    public void onError(Throwable th) {
        boolean z;
        if (this.done) {
            // A second error is not dropped silently but goes to the global handler.
            RxJavaPlugins.onError(th);
            return;
        }
        synchronized (this) {
            if (this.done) {
                z = true;
            } else {
                this.done = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> chunkQueue = this.queue;
                    if (chunkQueue == null) {
                        chunkQueue = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = chunkQueue;
                    }
                    // The error takes the first queued slot, so the replay delivers it ahead of
                    // the signals behind it and stops there.
                    chunkQueue.setFirst(NotificationLite.error(th));
                    return;
                }
                this.emitting = true;
                z = false;
            }
        }
        if (z) {
            RxJavaPlugins.onError(th);
            return;
        }
        // No emitLoop follows: emitting stays true and done blocks later signals, so nothing more
        // is delivered.
        this.actual.onError(th);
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
            this.done = true;
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> chunkQueue = this.queue;
                if (chunkQueue == null) {
                    chunkQueue = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = chunkQueue;
                }
                chunkQueue.add(NotificationLite.complete());
                return;
            }
            this.emitting = true;
        }
        this.actual.onComplete();
    }

    // Replays signals queued while another thread was emitting.
    void emitLoop() {
        AppendOnlyLinkedArrayList<Object> chunkQueue;
        while (true) {
            synchronized (this) {
                // Swapping the queue out under the lock lets accept run unlocked while new signals
                // start a fresh queue. emitting clears only when the lock sees no queue, so no
                // signal is left behind.
                chunkQueue = this.queue;
                if (chunkQueue == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            chunkQueue.accept(this.actual);
        }
    }

    // FlowableProcessor's state queries are answered by actual.
    @Override
    public boolean hasSubscribers() {
        return this.actual.hasSubscribers();
    }

    @Override
    public boolean hasThrowable() {
        return this.actual.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return this.actual.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return this.actual.getThrowable();
    }
}
