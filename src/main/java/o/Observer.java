/*
 * Callback interface receiving a subscription handle, values, an error, or completion.
 */
package o;

public interface Observer<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T value);

    void onSubscribe(Disposable disposable);
}
