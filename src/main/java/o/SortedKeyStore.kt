package o

/**
 * K is bound to Comparable<K>, so a store can compare its own keys.
 */
public abstract interface SortedKeyStore<K : Comparable<K>> : o.Provider<o.KeyedValue<out Any, out K>>, o.KeySource<K> {
    public class Companion
}
