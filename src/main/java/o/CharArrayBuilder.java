package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CharArrayBuilder extends GrowableBuffer<char[]> {

  private char[] buffer;

  private int count;

  /**
   * Wraps the given array without copying, and its whole length counts as data. An array shorter
   * than 10 is copied into a larger one.
   */
  public CharArrayBuilder(char[] bufferWithData) {
    super();
    Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
    this.buffer = bufferWithData;
    this.count = bufferWithData.length;
    this.ensureCapacity(10);
  }

  @Override
  public Object getData() {
    return this.toCharArray();
  }

  @Override
  public int size() {
    return this.count;
  }

  @Override
  public void ensureCapacity(int capacity) {
    // Growth takes the larger of the request and double the length. At length 10, a request for 11
    // gives 20.
    if (this.buffer.length < capacity) {
      this.buffer =
          Arrays.copyOf(this.buffer, RangeBounds.coerceAtLeast(capacity, this.buffer.length * 2));
      Intrinsics.checkNotNullExpressionValue(this.buffer, "copyOf(this, newSize)");
    }
  }

  public final void append(char c) {
    // Make room for one more char.
    GrowableBuffer.reserve(
        (GrowableBuffer) this, 0, 1, null);
    char[] chars = this.buffer;
    int index = this.size();
    this.count = index + 1;
    chars[index] = c;
  }

  public char[] toCharArray() {
    // Returns a copy trimmed to count, so later appends never show through.
    char[] result = Arrays.copyOf(this.buffer, this.size());
    Intrinsics.checkNotNullExpressionValue(result, "copyOf(this, newSize)");
    return result;
  }
}
