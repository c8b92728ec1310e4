/*
 * Callbacks for a stream of T values plus its subscription handle, completion and errors.
 */
package app;

import io.reactivex.disposables.Disposable;

public interface ItemObserver<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onSubscribe(Disposable handle);
}
