package o;

import android.graphics.Bitmap;

/**
 * Every call makes a new Bitmap or array of exactly the requested size. Nothing is pooled or
 * reused.
 */
public class DefaultMemoryAllocator implements FrameDecoder.MemoryAllocator {
  @Override
  public Bitmap createBitmap(final int width, final int height, final Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public byte[] allocateBytes(final int capacity) {
    return new byte[capacity];
  }

  @Override
  public int[] allocateInts(final int capacity) {
    return new int[capacity];
  }
}
