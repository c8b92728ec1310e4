/*
 * Wraps an EventSubscriber behind a lock-guarded emitting flag. The first caller delivers straight
 * to the wrapped subscriber and then drains, while callers arriving meanwhile append
 * NotificationLite entries that drain replays through AppendOnlyLinkedArrayList.accept. The
 * volatile done flag is read before and inside the lock. Once a terminal event has arrived, later
 * onNext and onComplete calls are dropped, a late onError goes to RxJavaPlugins and a late
 * onSubscribe cancels its subscription.
 */
package app;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

// Delivers events to the wrapped subscriber one at a time; events arriving during a delivery are buffered and replayed afterwards.
final class SerializingSubscriber extends EventSubscriber {
    final EventSubscriber actual;
    /**
     * Null when nothing is pending; created lazily with segments of 4 and only written while
     * emitting is true.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Guarded by this object's monitor; true while one thread owns delivery.
     */
    boolean emitting;
    /**
     * Volatile so the unlocked fast-path check sees other threads' terminal events; rechecked
     * under the lock because one may land in between.
     */
    volatile boolean done;
    @Override
    public void onNext(Object value) {
        if (done) {
            return;
        }
        AppendOnlyLinkedArrayList<Object> buffer;
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                buffer = queue;
                if (buffer == null) {
                    buffer = new AppendOnlyLinkedArrayList<>(4);
                    queue = buffer;
                }
                buffer.add(NotificationLite.next(value));
                return;
            }
            emitting = true;
        }
        // Delivering outside the lock lets other threads enqueue rather than block while the
        // downstream runs.
        actual.onNext(value);
        drain();
    }
    /**
     * Takes the whole queue under the lock and replays it outside, looping because items may
     * arrive during a replay; emitting is cleared only when the queue is found empty under the
     * lock, so no enqueued item is stranded.
     */
    void drain() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> buffer;
            synchronized (this) {
                buffer = queue;
                if (buffer == null) {
                    emitting = false;
                    return;
                } else
                    queue = null;
            }
            // accept stops at a terminal notification, so nothing queued after an error or
            // completion is replayed.
            buffer.accept(actual);
        }
    }
    SerializingSubscriber(final EventSubscriber downstream) {
        actual = downstream;
    }
    @Override
    public void onSubscribe(final Subscription subscription) {
        boolean cancel = true;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> buffer = queue;
                        if (buffer == null) {
                            buffer = new AppendOnlyLinkedArrayList<>(4);
                            queue = buffer;
                        }
                        // Replayed by accept as an onSubscribe call to the wrapped subscriber.
                        buffer.add(NotificationLite.subscription(subscription));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            // Reached only after a terminal event; the subscription is cancelled and never passed
            // downstream.
            subscription.cancel();
        }
        else {
            actual.onSubscribe(subscription);
            drain();
        }
    }
    @Override
    public void onError(final Throwable throwable) {
        if (this.done) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        boolean alreadyDone = true;
        synchronized (this) {
            if (!this.done) {
                this.done = true;
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> buffer = queue;
                    if (buffer == null) {
                        buffer = new AppendOnlyLinkedArrayList<>(4);
                        queue = buffer;
                    }
                    // setFirst writes the error into the first slot, so replay reaches it before
                    // any buffered value and stops there.
                    buffer.setFirst(NotificationLite.error(throwable));
                    return;
                }
                emitting = true;
                alreadyDone = false;
            }
        }
        if (alreadyDone) {
            RxJavaPlugins.onError(throwable);
        }
        else {
            // No drain follows a direct terminal delivery; emitting stays true and done is set, so
            // every later call is rejected.
            actual.onError(throwable);
        }
    }
    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> buffer = queue;
                if (buffer == null) {
                    buffer = new AppendOnlyLinkedArrayList<>(4);
                    queue = buffer;
                }
                // Unlike an error, completion is appended and replayed after the values already
                // buffered.
                buffer.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }
        actual.onComplete();
    }
}
