/*
 * Mutable pair of float coordinates with in-place addition, a bitmask-driven constructor and copy,
 * and value equality on both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Vector2 {
  public float x;
  public float y;

  public Vector2(float x, float y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Bit 1 of i zeroes x and bit 2 zeroes y, whatever was passed; the no-argument constructor uses
   * 3 to get (0, 0).
   */
  public Vector2(float _x, float _y, int i) {
    this((i & 1) != 0 ? 0.0f : _x, (i & 2) != 0 ? 0.0f : _y);
  }

  /**
   * Changes this vector in place rather than returning a new one.
   */
  public final void plus(Vector2 v) {
    Intrinsics.checkNotNullParameter(v, "v");
    this.x += v.x;
    this.y += v.y;
  }

  /**
   * Set mask bits take that field from the source instead of the argument: with vector2 = (1, 2),
   * f = 5, f2 = 7 and i = 1, the result is (1, 7).
   */
  public static Vector2 copy$default(Vector2 vector2, float f, float f2, int i) {
    if ((i & 1) != 0) {
      f = vector2.x;
    }
    if ((i & 2) != 0) {
      f2 = vector2.y;
    }
    return new Vector2(f, f2);
  }

  public Vector2() {
    this(0.0f, 0.0f, 3);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Vector2)) {
      return false;
    }
    Vector2 vector2 = (Vector2) other;
    // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ; hashCode
    // uses the same bits, which keeps the two consistent.
    if (!Intrinsics.areEqual(Float.valueOf(this.x), Float.valueOf(vector2.x))) {
      return false;
    }
    if (!Intrinsics.areEqual(Float.valueOf(this.y), Float.valueOf(vector2.y))) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Vector(x=");
    sb.append(this.x);
    sb.append(", y=");
    sb.append(this.y);
    sb.append(')');
    return sb.toString();
  }
}
