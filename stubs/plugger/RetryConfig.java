// Stand-in for the plugger SDK (not served): how often a failed call is tried again.
package plugger;

import java.util.Set;

public final class RetryConfig {
  public final int attempts;
  public final RetryDelay delay;
  public final Set<Integer> retrialCodes;

  public RetryConfig(int attempts, RetryDelay delay, Set<Integer> retrialCodes) {
    this.attempts = attempts;
    this.delay = delay;
    this.retrialCodes = retrialCodes;
  }
}
