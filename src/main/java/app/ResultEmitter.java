/*
 * Takes a success value through onSuccess, or an error through tryOnError, which returns a
 * boolean.
 */
package app;

public interface ResultEmitter<T> {
    void onSuccess(T t);

    boolean tryOnError(Throwable th);
}
