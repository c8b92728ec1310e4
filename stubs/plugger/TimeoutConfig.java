// Stand-in for the plugger SDK (not served): a call's time limit.
package plugger;

public final class TimeoutConfig {
  public final long callTimeoutMs;
  public final boolean enabled;

  public TimeoutConfig(long callTimeoutMs, boolean enabled) {
    this.callTimeoutMs = callTimeoutMs;
    this.enabled = enabled;
  }
}
