package o;

import com.google.common.hash.Hasher;

/**
 * Written for o/ChunkedByteHasher (a copy of Guava's AbstractStreamingHasher),
 * whose base, Guava's AbstractHasher, is package-private. The copy calls none of its members; the
 * Hasher members the copy does not define stay abstract here.
 */
abstract class BaseHashBuilder implements Hasher {
}
