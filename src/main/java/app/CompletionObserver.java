/*
 * Callbacks for a valueless operation: subscription handle, completion, or an error.
 */
package app;

import io.reactivex.disposables.Disposable;

public interface CompletionObserver {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(Disposable handle);
}
