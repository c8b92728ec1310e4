package o;

/**
 * Written for the first commit's caller o/ObjectPool (a copy of Glide's key pool, whose item type
 * Poolable is package-private in Glide): the type of the items such a pool hands out and takes
 * back.
 */
interface PooledItem {
}
