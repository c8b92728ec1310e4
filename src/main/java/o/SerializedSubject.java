/*
 * Wraps a Subject so its onSubscribe, onNext, onError and onComplete may be called from several
 * threads while the wrapped subject receives them one at a time. The caller that finds emitting
 * false claims it under the lock and delivers directly, and concurrent callers append a
 * NotificationLite entry to queue instead. The emitting caller then runs drainLoop, which replays
 * queued entries through test until none remain. The volatile done is checked first without the
 * lock as a fast path and again inside it.
 */
package o;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.Subject;

final class SerializedSubject<T> extends Subject<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    /**
     * Guarded by this; while true, every other caller enqueues instead of delivering.
     */
    boolean emitting;
    volatile boolean done;
    final Subject<T> downstream;
    /**
     * Created lazily under the lock in segments of 4 entries; null means nothing is pending.
     */
    AppendOnlyLinkedArrayList<Object> queue;

    SerializedSubject(Subject<T> subjectBase) {
        this.downstream = subjectBase;
    }

    @Override
    protected void subscribeActual(Observer<? super T> streamObserver) {
        // Observers attach to the wrapped subject directly; only the input side is serialized.
        this.downstream.subscribe(streamObserver);
    }

    public void onSubscribe(Disposable streamDisposable) {
        boolean z = this.done;
        boolean z2 = false;
        if (!z) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList<Object> appendOnlyQueue = this.queue;
                        if (appendOnlyQueue == null) {
                            appendOnlyQueue = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = appendOnlyQueue;
                        }
                        // The disposable is queued rather than disposed, so downstream receives it
                        // in order after earlier items.
                        appendOnlyQueue.add(NotificationLite.disposable(streamDisposable));
                        return;
                    }
                    this.emitting = true;
                } else {
                    z2 = true;
                }
            }
        } else {
            z2 = true;
        }
        // After termination a new upstream is disposed instead of being forwarded.
        if (z2) {
            streamDisposable.dispose();
            return;
        }
        this.downstream.onSubscribe(streamDisposable);
        drainLoop();
    }

    public void onNext(T t) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> appendOnlyQueue = this.queue;
                if (appendOnlyQueue == null) {
                    appendOnlyQueue = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = appendOnlyQueue;
                }
                appendOnlyQueue.add(NotificationLite.next(t));
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(t);
        drainLoop();
    }

    public void onError(Throwable th) {
        if (this.done) {
            // A second terminal event cannot be delivered, so it goes to the global RxJavaPlugins
            // error handler.
            RxJavaPlugins.onError(th);
            return;
        }
        boolean z = true;
        synchronized (this) {
            if (!this.done) {
                this.done = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> appendOnlyQueue = this.queue;
                    if (appendOnlyQueue == null) {
                        appendOnlyQueue = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = appendOnlyQueue;
                    }
                    // The error replaces whatever is still queued.
                    appendOnlyQueue.setFirst(NotificationLite.error(th));
                    return;
                }
                // When no one is emitting, this caller delivers the error itself and leaves
                // emitting true; done already blocks any later call.
                z = false;
                this.emitting = true;
            }
        }
        if (z) {
            RxJavaPlugins.onError(th);
        } else {
            this.downstream.onError(th);
        }
    }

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
                AppendOnlyLinkedArrayList<Object> appendOnlyQueue = this.queue;
                if (appendOnlyQueue == null) {
                    appendOnlyQueue = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = appendOnlyQueue;
                }
                // Completion is appended after the queued items, so they are delivered first,
                // unlike an error.
                appendOnlyQueue.add(NotificationLite.complete());
                return;
            }
            this.emitting = true;
        }
        // No drainLoop follows, since the queue is null whenever emitting was false and done stops
        // later callers from queueing.
        this.downstream.onComplete();
    }

    void drainLoop() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> appendOnlyQueue;
            synchronized (this) {
                // The queue is swapped out under the lock but replayed outside it, so other
                // threads can keep enqueuing into a fresh queue; emitting is cleared only when no
                // queue is found.
                appendOnlyQueue = this.queue;
                if (appendOnlyQueue == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            appendOnlyQueue.forEachWhile(this);
        }
    }

    public boolean test(Object obj) {
        // Returns true for a complete or error entry, which stops forEachWhile; a disposable entry
        // is passed to onSubscribe.
        return NotificationLite.acceptFull(obj, this.downstream);
    }

    // Subject's state queries are answered by the wrapped subject.
    @Override
    public boolean hasObservers() {
        return this.downstream.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return this.downstream.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return this.downstream.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return this.downstream.getThrowable();
    }
}
