/*
 * Declares a two-argument test over untyped objects that returns true or false.
 */
package o;

public interface BiPredicate {
    boolean test(Object first, Object second);
}
