/*
 * Generic marker interface over T with no members; implementing it adds no behavior.
 */
package o;

public interface TextHolder<T> {
}
