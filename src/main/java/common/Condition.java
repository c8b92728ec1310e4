/*
 * Generic predicate: apply tests a single value and reports whether it matches.
 */
package common;

public interface Condition<T> {
   boolean apply(T value);

   @Override
   boolean equals(Object other);
}
