/*
 * Declares a single-method function turning a T value into an R result.
 */
package common;

public interface Mapper<T, R> {
  R apply(T value);
}
