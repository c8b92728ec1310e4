/*
 * Converts a value of type T into a value of type R.
 */
package o;

public interface ResultMapper<T, R> {
    R map(T t);
}
