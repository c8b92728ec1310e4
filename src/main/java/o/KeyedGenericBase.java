/*
 * Abstract subclass of GenericBase that adds a type parameter K, which its empty body never uses.
 */
package o;

public abstract class KeyedGenericBase<K, T> extends GenericBase<T> {
}
