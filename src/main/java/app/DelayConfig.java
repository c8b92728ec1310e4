package app;

import com.dream.sports.pluggermodule.config.RetryPolicy;

/**
 * Value object: the wait between retries (time) and how it grows (policy). equals and hashCode
 * cover both.
 */
public final class DelayConfig implements DelayPolicy {

  private final long time;

  private final RetryPolicy policy;

  public DelayConfig(long time, RetryPolicy policy) {
    this.time = time;
    this.policy = policy;
  }

  // defaultsMask: 1 replaces time with 0, 2 replaces policy with LINEAR.
  public DelayConfig(long time, RetryPolicy policy, int defaultsMask) {
    this((defaultsMask & 1) != 0 ? 0L : time, (defaultsMask & 2) != 0 ? RetryPolicy.LINEAR : policy);
  }

  @Override
  public final long getTime() {
    return this.time;
  }

  @Override
  public final RetryPolicy getPolicy() {
    return this.policy;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DelayConfig)) {
      return false;
    }

    DelayConfig that = (DelayConfig) other;

    return time == that.time && policy == that.policy;
  }

  @Override public final int hashCode() {
    int result = Long.hashCode(time);
    result = result * 31 + (policy == null ? 0 : policy.hashCode());
    return result;
  }

  @Override public final String toString() {
    return "DelayConfig(" +
        "time=" + time + ", " +
        "policy=" + policy + ")";
  }
}
