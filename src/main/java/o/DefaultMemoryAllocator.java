/*
 * Supplies Glide's GIF decoder with a freshly allocated bitmap or array on every request, with no
 * pooling or reuse.
 */
package o;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

public class DefaultMemoryAllocator implements GifDecoder.BitmapProvider {
  @Override
  public Bitmap obtain(final int width, final int height, final Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public byte[] obtainByteArray(final int capacity) {
    // Arrays come zero-filled at the requested size; a negative capacity throws
    // NegativeArraySizeException.
    return new byte[capacity];
  }

  @Override
  public int[] obtainIntArray(final int capacity) {
    return new int[capacity];
  }

  // Nothing is pooled, so a released Bitmap or array is simply dropped.
  @Override
  public void release(final Bitmap bitmap) {
  }

  @Override
  public void release(final byte[] bytes) {
  }

  @Override
  public void release(final int[] array) {
  }
}
