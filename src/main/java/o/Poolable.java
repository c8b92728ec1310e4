package o;

/**
 * The key type o/GroupedLruCache groups its values under (Glide's package-private Poolable): a key
 * object that can be handed back to its pool. GroupedLruCache calls offer on a key it no
 * longer keeps. Written here.
 */
interface Poolable {
    void offer();
}
