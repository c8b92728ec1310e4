/*
 * Keeps downstream calls from overlapping when upstream events come from several threads. Under
 * the lock, the thread that finds emitting false claims it and delivers directly. Any other thread
 * appends a NotificationLite entry and returns, and the claiming thread later replays those
 * entries through drain. The done flag is checked once without the lock and again inside it, which
 * blocks every event after the first terminal one.
 */
package app;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

// Serializes calls to the downstream observer; events arriving while another one is being emitted are queued.
public final class SerializingObserver<T> implements Observer<T>, Disposable {

    final Observer<? super T> downstream;
    final boolean delayError;
    Disposable upstream;
    /**
     * True while some thread owns delivery to downstream; read and written only under this
     * object's lock.
     */
    boolean emitting;
    /**
     * Created with capacity 4 the first time an event must wait; drain takes it and sets the field
     * back to null.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so the unlocked early checks see a termination set by another thread.
     */
    volatile boolean done;

    public SerializingObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializingObserver(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate refuses a second subscription and disposes the newcomer, so upstream is
        // assigned only once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        // A null item disposes upstream and is turned into an error that ends the sequence.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock so downstream code never runs while holding it; drain then
        // flushes whatever other threads queued in the meantime.
        downstream.onNext(t);
        drain();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // An error after termination goes to RxJavaPlugins, never to downstream.
            RxJavaPlugins.onError(t);
            return;
        } else {
            boolean mustGetAndDisposeUpstream;
            synchronized (this) {
                if (done) {
                    // Another thread terminated between the unlocked check and the lock, so this
                    // error must not reach downstream.
                    mustGetAndDisposeUpstream = true;
                } else {
                    if (emitting) {
                        done = true;

                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }

                        Object err = NotificationLite.error(t);
                        if (delayError) {
                            q.add(err);
                        } else {
                            // Without delayError the error overwrites the first queued slot, so
                            // drain delivers it before any values still waiting.
                            q.setFirst(err);
                        }
                        return;
                    }

                    // Setting emitting together with done stops any later caller from delivering,
                    // so downstream gets nothing after this error.
                    done = true;
                    emitting = true;
                    mustGetAndDisposeUpstream = false;
                }
            }

            if (mustGetAndDisposeUpstream) {
                RxJavaPlugins.onError(t);
                return;
            }

            downstream.onError(t);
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
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }

            done = true;
            emitting = true;
        }

        // No drain is needed: the queue was empty when emitting was claimed, and done now blocks
        // further queuing.
        downstream.onComplete();
    }

    void drain() {
        AppendOnlyLinkedArrayList<Object> q;

        for (; ; ) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // emitting turns false only after the queue is found empty under the lock, so
                    // no queued event is ever left without a thread to emit it.
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // accept replays entries in order and returns true once it delivers an error or
            // completion; emitting then stays true, so nothing further is emitted.
            if (q.accept(downstream)) {
                break;
            }
        }
    }
}
