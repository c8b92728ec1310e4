/*
 * Declares a one-argument test over an untyped value that returns true or false.
 */
package o;

public interface Predicate {
    boolean test(Object value);
}
