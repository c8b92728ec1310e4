/*
 * Single-method callback that accepts a value and may pass any checked exception to its caller.
 */
package o;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
