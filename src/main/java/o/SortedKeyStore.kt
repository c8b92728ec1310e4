/*
 * Declares a store of comparable keys that is both Traversable and KeySource.
 */
package o

public abstract interface SortedKeyStore<K : Comparable<K>> : o.Traversable<o.Kind<out Any, out K>>, o.KeySource<K> {
    public class Companion
}
