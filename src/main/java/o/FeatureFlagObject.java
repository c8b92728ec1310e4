/*
 * Immutable value pairing a feature flag's string value, which may be null, with its non-null
 * FlagSource; equality, hashing and toString all cover both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.feature.constants.FlagSource;

public final class FeatureFlagObject {
  private final String value;

  private final FlagSource source;

  /**
   * Only source is null-checked, so a null value is accepted and equals and hashCode handle it.
   */
  public FeatureFlagObject(String value, FlagSource source) {
    Intrinsics.checkNotNullParameter(source, "source");
    this.value = value;
    this.source = source;
  }

  public final String value() {
    return this.value;
  }

  public final FlagSource source() {
    return this.source;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof FeatureFlagObject)) return false;
    final FeatureFlagObject info = (FeatureFlagObject) other;
    if (!Intrinsics.areEqual((Object) value,
        (Object) info.value)) return false;
    if (source != info.source) return false;
    return true;
  }

  @Override
  public int hashCode() {
    final String value = this.value;
    // A null value hashes as 0, so (null, s) gives just s.hashCode(); otherwise it is
    // value.hashCode() * 31 plus the source hash.
    return (((value != null ? value.hashCode() : 0) * 31) + source.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder value = new StringBuilder().append("FeatureFlagObject(value=").append(this.value)
        .append(", source=").append(source).append(')');
    return value.toString();
  }
}
