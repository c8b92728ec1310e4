// Stand-in for the plugger SDK (not served): the wait between retries and how it grows.
package plugger;

import com.dream.sports.pluggermodule.config.RetryPolicy;

public final class RetryDelay {
  public final long time;
  public final RetryPolicy policy;

  public RetryDelay(long time, RetryPolicy policy) {
    this.time = time;
    this.policy = policy;
  }
}
