/*
 * Holds a call timeout and a logging flag for TimeoutSettings, with equality, hashing and toString
 * over both values; the mask-taking constructor can force logging off.
 */
package app;

public final class TimeoutConfig implements TimeoutSettings {

  private final long callTimeout;

  private final boolean shouldEnableLogging;

  public TimeoutConfig(long callTimeout, boolean shouldEnableLogging) {
    this.callTimeout = callTimeout;
    this.shouldEnableLogging = shouldEnableLogging;
  }

  @Override
  public final long getCallTimeout() {
    return this.callTimeout;
  }

  // When defaultsMask contains 2, shouldEnableLogging falls back to false.
  public TimeoutConfig(long callTimeout, boolean shouldEnableLogging, int defaultsMask) {
    // Example: defaultsMask 3 has bit 2 set, so logging is false even when true is passed; mask 1
    // keeps the given flag.
    this(callTimeout, (defaultsMask & 2) != 0 ? false : shouldEnableLogging);
  }

  @Override public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TimeoutConfig)) {
      return false;
    }

    TimeoutConfig that = (TimeoutConfig) other;

    if (callTimeout != that.callTimeout) {
      return false;
    }
    return shouldEnableLogging == that.shouldEnableLogging;
  }

  @Override public final int hashCode() {
    // Long.hashCode XORs the high and low 32 bits; logging then adds 1 after the multiply by 31,
    // so a timeout of 0 hashes to 0 or 1.
    int result = Long.hashCode(callTimeout);

    result = result * 31 + (shouldEnableLogging ? 1 : 0);

    return result;
  }

  @Override public final String toString() {
    return "TimeoutConfig(" +
        "callTimeout=" + callTimeout + ", " +
        "shouldEnableLogging=" + shouldEnableLogging + ")";
  }
}
