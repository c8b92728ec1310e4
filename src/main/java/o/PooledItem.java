package o;

/**
 * Written for its caller o/ObjectPool (a copy of Glide's key pool, whose item type
 * Poolable is package-private in Glide): the type of the items such a pool hands out and takes
 * back.
 */
interface PooledItem {
}
