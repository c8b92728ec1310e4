package o;

public class ByteWriter {
  byte[] buffer;
  int position;

  public ByteWriter() {
    buffer = new byte[64];
  }

  public ByteWriter(int size) {
    buffer = new byte[size];
  }

  private void grow(int size) {
    byte[] newBuffer = new byte[Math.max(buffer.length * 2, position + size)];
    System.arraycopy(buffer, 0, newBuffer, 0, position);
    buffer = newBuffer;
  }

  public ByteWriter writeInt(int v) {
    if (position + 4 > buffer.length) {
      grow(4);
    }
    int pos = position;
    buffer[pos++] = (byte) (v >>> 24);
    buffer[pos++] = (byte) (v >>> 16);
    buffer[pos++] = (byte) (v >>> 8);
    buffer[pos++] = (byte) v;
    position = pos;
    return this;
  }

  /**
   * Writes the string as a two-byte length followed by its modified UTF-8 bytes.
   */
  public ByteWriter writeString(String s) {
    int count = s.length();
    if (count > 0xffff) {
      throw new IllegalArgumentException();
    }
    int pos;
    if ((pos = position) + 2 + count > buffer.length) {
      grow(2 + count);
    }
    buffer[pos++] = (byte) (count >>> 8);
    buffer[pos++] = (byte) count;

    for (int i = 0; i < count; i++) {
      char c = s.charAt(i);
      if (c < '\u0001' || c > '\u007f') {
        position = pos;
        return writeStringSlow(s, i, 0xffff);
      }
      buffer[pos++] = (byte) c;
    }
    position = pos;
    return this;
  }

  ByteWriter writeTwoBytes(int b1, int b2) {
    int pos;
    if ((pos = position) + 2 > buffer.length) {
      grow(2);
    }
    buffer[pos++] = (byte) b1;
    buffer[pos++] = (byte) b2;
    position = pos;
    return this;
  }

  public ByteWriter write(byte[] b, int off, int len) {
    if (position + len > buffer.length) {
      grow(len);
    }
    if (b != null) {
      System.arraycopy(b, off, buffer, position, len);
    }
    position += len;
    return this;
  }

  public ByteWriter writeByte(int v) {
    int pos;
    if ((pos = position) + 1 > buffer.length) {
      grow(1);
    }
    buffer[pos++] = (byte) v;
    position = pos;
    return this;
  }

  ByteWriter writeByteAndShort(int b, int s) {
    int pos;
    if ((pos = position) + 3 > buffer.length) {
      grow(3);
    }
    buffer[pos++] = (byte) b;
    buffer[pos++] = (byte) (s >>> 8);
    buffer[pos++] = (byte) s;
    position = pos;
    return this;
  }

  ByteWriter writeStringSlow(String s, int offset, int maxByteLength) {

    // Bytes already written for the prefix plus the UTF-8 size of the rest of the string
    int count = s.length();
    int byteLength = offset;
    for (int i = offset; i < count; i++) {
      char c = s.charAt(i);
      if (c >= '\u0001' && c <= '\u007f') {
        byteLength++;
      } else if (c > '\u07ff') {
        byteLength += 3;
      } else {
        byteLength += 2;
      }
    }
    if (byteLength > maxByteLength) {
      throw new IllegalArgumentException();
    }
    int pos = position;
    int lenpos = pos - offset - 2;
    if (lenpos >= 0) {
      buffer[lenpos] = (byte) (byteLength >>> 8);
      buffer[lenpos + 1] = (byte) byteLength;
    }
    if (pos + byteLength - offset > buffer.length) {
      grow(byteLength - offset);
    }
    pos = position;
    for (int i = offset; i < count; i++) {
      char c = s.charAt(i);
      if (c >= '\u0001' && c <= '\u007f') {
        buffer[pos++] = (byte) c;
      } else if (c <= '\u07ff') {
        buffer[pos++] = (byte) (0xc0 | ((c >> 6) & 0x1f));
        buffer[pos++] = (byte) (0x80 | (c & 0x3f));
      } else {
        buffer[pos++] = (byte) (0xe0 | ((c >> 12) & 0xf));
        buffer[pos++] = (byte) (0x80 | ((c >> 6) & 0x3f));
        buffer[pos++] = (byte) (0x80 | (c & 0x3f));
      }
    }
    position = pos;
    return this;
  }

  /**
   * Writes the low 16 bits of the value in big-endian order.
   *
   * @param i value to write.
   * @return this buffer.
   */
  public ByteWriter writeShort(int i) {
    int pos;
    if ((pos = position) + 2 > buffer.length) {
      grow(2);
    }
    buffer[pos++] = (byte) (i >>> 8);
    buffer[pos++] = (byte) i;
    position = pos;
    return this;
  }

  public ByteWriter writeLong(long v) {
    int pos;
    if ((pos = this.position) + 8 > buffer.length) {
      grow(8);
    }
    int i = (int) (v >>> 32);
    buffer[pos++] = (byte) (i >>> 24);
    buffer[pos++] = (byte) (i >>> 16);
    buffer[pos++] = (byte) (i >>> 8);
    buffer[pos++] = (byte) i;
    i = (int) v;
    buffer[pos++] = (byte) (i >>> 24);
    buffer[pos++] = (byte) (i >>> 16);
    buffer[pos++] = (byte) (i >>> 8);
    buffer[pos++] = (byte) i;
    position = pos;
    return this;
  }
}
