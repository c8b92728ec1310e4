/*
 * Holds retry settings for RetrySettings: an attempt count, a delay configuration and a set of
 * integer codes. Equality, hashing and toString cover all three fields, and a second constructor
 * swaps in defaults for the fields picked by a bit mask.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

public final class RetrialConfig implements RetrySettings {

  private final int attempts;

  private final DelayConfig delay;

  /**
   * The caller's set is stored and returned as is, not copied, so changing it through any
   * reference changes equals and hashCode results.
   */
  private final HashSet<Integer> omittedRetrialCodes;

  public RetrialConfig(int attempts, DelayConfig delay, HashSet<Integer> omittedRetrialCodes) {
    Intrinsics.checkNotNullParameter(delay, "delay");
    Intrinsics.checkNotNullParameter(omittedRetrialCodes, "omittedRetrialCodes");
    this.attempts = attempts;
    this.delay = delay;
    this.omittedRetrialCodes = omittedRetrialCodes;
  }

  @Override
  public final int getAttempts() {
    return this.attempts;
  }

  @Override
  public final DelayPolicy getDelay() {
    return (DelayPolicy) this.delay;
  }

  @Override
  public final HashSet<Integer> getOmittedRetrialCodes() {
    return this.omittedRetrialCodes;
  }

  // defaultsMask: 2 replaces delay, 4 replaces omittedRetrialCodes with defaults.
  public RetrialConfig(int attempts,
      DelayConfig delay, HashSet omittedRetrialCodes, int defaultsMask) {
    // Example: defaultsMask 6 sets both bits, giving new DelayConfig(0L, null, 3) and an empty
    // set; bit 1 has no effect, so attempts always comes from the argument.
    this(attempts, (defaultsMask & 2) != 0 ? new DelayConfig(0L, null, 3) : delay, (defaultsMask & 4) != 0 ? new HashSet() : omittedRetrialCodes);
  }

  @Override public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RetrialConfig)) {
      return false;
    }

    RetrialConfig that = (RetrialConfig) other;

    if (attempts != that.attempts) {
      return false;
    }
    if (!Intrinsics.areEqual(delay, that.delay)) {
      return false;
    }
    if (!Intrinsics.areEqual(omittedRetrialCodes, that.omittedRetrialCodes)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    int result = attempts;

    // Uses the same three fields as equals, so equal configs hash alike; e.g. attempts 3 starts
    // the result at 3, then each field is folded in after multiplying by 31.
    result = result * 31 + delay.hashCode();
    result = result * 31 + omittedRetrialCodes.hashCode();

    return result;
  }

  @Override public final String toString() {
    return "RetrialConfig(" +
        "attempts=" + attempts + ", " +
        "delay=" + delay + ", " +
        "omittedRetrialCodes=" + omittedRetrialCodes + ")";
  }
}
