/*
 * Immutable wrapper around a non-null String, whose equality and hash code come from that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue {
  private final String value;

  public StringValue(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String value() {
    return this.value;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof StringValue)) return false;
    final StringValue frames = (StringValue) other;
    if (!Intrinsics.areEqual((Object) value,
        (Object) frames.value)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The constructor rejects null, so value needs no null guard here.
    return value.hashCode();
  }

  @Override
  public String toString() {
    // The printed label is _Value_String, not the class name, so new StringValue("a") prints
    // _Value_String(value=a).
    StringBuilder value = new StringBuilder().append("_Value_String(value=").append(this.value)
        .append(')');
    return value.toString();
  }
}
