/*
 * Single-method test that apply runs on one input of type T.
 */
package o;

public interface ItemPredicate<T> {
    boolean apply(T input);
}
