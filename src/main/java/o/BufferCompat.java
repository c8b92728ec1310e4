package o;

import java.nio.Buffer;

/**
 * Written for o/ChunkedByteHasher (a copy of Guava's AbstractStreamingHasher),
 * which moves its buffers through Guava's package-private Java8Compatibility: the Buffer-typed
 * position/limit/flip calls, so the same bytecode runs where ByteBuffer has no covariant overrides.
 */
final class BufferCompat {
    private BufferCompat() {
    }

    static void position(Buffer buffer, int position) {
        buffer.position(position);
    }

    static void limit(Buffer buffer, int limit) {
        buffer.limit(limit);
    }

    static void flip(Buffer buffer) {
        buffer.flip();
    }
}
