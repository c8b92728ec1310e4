/*
 * Keeps a list of RxJava observers and pushes one value or one error to all of them. After either
 * notification the list is emptied, so each subscription receives at most one event and must be
 * renewed for the next. Every method locks the list itself, so subscribe, unsubscribe and the
 * notifications can be called from different threads.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class Subject<T> {
    private List<io.reactivex.Observer<? super T>> observers = new ArrayList<>();

    public void notifyNext(T value) {
        synchronized (this.observers) {
            // Iterating a copy lets an observer unsubscribe from inside onNext without a
            // ConcurrentModificationException; the lock is reentrant, so such a call on the same
            // thread does not block.
            for (io.reactivex.Observer<? super T> observer : new ArrayList<>(this.observers)) {
                observer.onNext(value);
            }
            // Clearing after delivery makes the subject one-shot for each subscriber.
            clearObservers();
        }
    }

    public void notifyError(Throwable error) {
        synchronized (this.observers) {
            for (io.reactivex.Observer<? super T> observer : new ArrayList<>(this.observers)) {
                observer.onError(error);
            }
            clearObservers();
        }
    }

    public void subscribe(io.reactivex.Observer<? super T> observer) {
        synchronized (this.observers) {
            this.observers.add(observer);
        }
    }

    public void clearObservers() {
        synchronized (this.observers) {
            this.observers.clear();
        }
    }

    /**
     * List.remove drops only the first matching entry; an observer not in the list leaves it
     * unchanged.
     */
    public void unsubscribe(io.reactivex.Observer<? super T> observer) {
        synchronized (this.observers) {
            this.observers.remove(observer);
        }
    }
}
