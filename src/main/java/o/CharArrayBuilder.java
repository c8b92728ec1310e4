/*
 * Growable char buffer for kotlinx.serialization that starts out holding every char of the given
 * array. It appends one char at a time and copies out exactly the used prefix on build.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

import java.util.Arrays;

public final class CharArrayBuilder extends PrimitiveArrayBuilder {

  private char[] buffer;

  private int count;

  public CharArrayBuilder(char[] bufferWithData) {
    super();
    Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
    this.buffer = bufferWithData;
    // The given array counts as full, so its chars stay as data and appends go after them.
    this.count = bufferWithData.length;
    // For a 3-char array, coerceAtLeast(10, 6) gives 10, so the buffer grows to length 10 at once.
    this.ensureCapacity$kotlinx_serialization_core(10);
  }

  @Override
  public Object build$kotlinx_serialization_core() {
    return this.toCharArray();
  }

  @Override
  public int getPosition$kotlinx_serialization_core() {
    return this.count;
  }

  @Override
  public void ensureCapacity$kotlinx_serialization_core(int capacity) {
    // Grows to the larger of the requested size and double the length. At length 10 a request for
    // 11 gives 20, so appends rarely copy.
    if (this.buffer.length < capacity) {
      this.buffer =
          Arrays.copyOf(this.buffer, RangesKt.coerceAtLeast(capacity, this.buffer.length * 2));
      Intrinsics.checkNotNullExpressionValue(this.buffer, "copyOf(this, newSize)");
    }
  }

  public final void append(char c) {
    // Make room for one more char.
    // (ensureCapacity's default argument: the position plus one)
    this.ensureCapacity$kotlinx_serialization_core(this.getPosition$kotlinx_serialization_core() + 1);
    char[] chars = this.buffer;
    int index = this.getPosition$kotlinx_serialization_core();
    // The old position is the write index, and count moves past it so the next append writes after
    // it.
    this.count = index + 1;
    chars[index] = c;
  }

  public char[] toCharArray() {
    // Returns a new array of length count, so later appends don't show in it.
    char[] result = Arrays.copyOf(this.buffer, this.getPosition$kotlinx_serialization_core());
    Intrinsics.checkNotNullExpressionValue(result, "copyOf(this, newSize)");
    return result;
  }
}
