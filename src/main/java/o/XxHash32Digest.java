/*
 * Computes a one-shot xxHash32 checksum with a fixed seed: a single range update hashes the whole
 * input, a second update before reset throws, and getValue throws until an update has happened.
 * Single-byte updates are not supported.
 */
package o;

import io.netty.buffer.ByteBuf;
import net.jpountz.xxhash.XXHash32;
import net.jpountz.xxhash.XXHashFactory;

/** 32-bit XxHash calculator. */
public final class XxHash32Digest extends BufferChecksum {

  private static final XXHash32 XXHASH32 = XXHashFactory.fastestInstance().hash32();

  private final int seed;
  private int value;
  private boolean used;

  public XxHash32Digest(int seed) {
    this.seed = seed;
  }

  @Override
  public void update(int singleByte) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void update(byte[] b, int off, int len) {
    if (used) {
      throw new IllegalStateException();
    }
    value = XXHASH32.hash(b, off, len, seed);
    used = true;
  }

  @Override
  public void update(ByteBuf buf, int off, int len) {
    if (used) {
      throw new IllegalStateException();
    }
    if (buf.hasArray()) {
      // arrayOffset is added because off is relative to the buffer, not to its backing array;
      // buffers without an array are hashed through an NIO view instead.
      value = XXHASH32.hash(buf.array(), buf.arrayOffset() + off, len, seed);
    } else {
      value = XXHASH32.hash(buf.nioBuffer(off, len), seed);
    }
    used = true;
  }

  /**
   * Example of the low-bit mask: a hash of 0xFFFFFFFF is returned as 0x0FFFFFFF, that is
   * 268435455.
   */
  @Override
  public long getValue() {
    if (!used) {
      throw new IllegalStateException();
    }
    // Only the low 28 bits of the hash are kept.
    return value & 0xfffffffL;
  }

  @Override
  public void reset() {
    // Only the flag is cleared; the old value stays, but getValue refuses it until the next
    // update.
    this.used = false;
  }
}
