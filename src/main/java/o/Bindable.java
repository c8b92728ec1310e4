/*
 * Adds no members of its own to Contract; it only binds the type parameter T.
 */
package o;

public interface Bindable<T> extends Contract<T> {
}
