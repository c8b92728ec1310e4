package o;

import io.netty.buffer.ByteBuf;

/**
 * Variable-length integers of up to 4 bytes: 7 value bits per byte, low bits first,
 * with the high bit of a byte set when another byte follows.
 */
public final class VarintUtil {

  /**
   * Return the decoded integer.
   *
   * @return the value, -1 if the buffer is not readable, -2 if more than 4 bytes,
   *   -3 if a value of more than one byte ends with a zero byte
   */
  public static int readVarint(ByteBuf buffer) {
    int count = 0;
    int readablebytes = 0;
    int curr;

    do {
      // count is 0, 7, 14 or 21 for the first four bytes, so a fifth byte returns -2.
      if (count > 21) {
        return -2;
      }

      if (!buffer.isReadable()) {
        return -1;
      }

      curr = buffer.readByte();
      readablebytes += (curr & 0x7f) << count;
      count += 7;
    } while ((curr & 0x80) != 0);

    if (count > 7 && curr == 0) {
      return -3;
    }
    return readablebytes;
  }

  public static void writeVarint(int value, ByteBuf buffer) {
    int v = value;
    do {
      int b = v & 0x7f;
      v >>>= 7;
      // The shift is unsigned, so the loop ends; 300 is written as 0xAC 0x02.
      if (v > 0) {
        b |= 0x80;
      }
      buffer.writeByte(b);
    } while (v > 0);
  }

  public static boolean isValidVarint(int length) {
    // 0x0fffffff is the largest value that fits in four 7-bit groups.
    return 0 <= length && length <= 0x0fffffff;
  }

  public static int varintSize(int length) {
    // Limits are 127, 16383 and 2097151; for example, 300 needs 2 bytes.
    return length > 0x7f ? length > 0x3fff ? length > 0x1fffff ? 4 : 3 : 2 : 1;
  }
}
