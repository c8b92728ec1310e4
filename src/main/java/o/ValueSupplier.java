/*
 * Generic single-method interface that yields a value of type T.
 */
package o;

public interface ValueSupplier<T> {
    T get();
}
