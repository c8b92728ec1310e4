// Stand-in for the plugger SDK (not served): how the wait between retries grows.
package com.dream.sports.pluggermodule.config;

public enum RetryPolicy {
  /** The same delay each time. */
  LINEAR,
  /** delay x attempt. */
  INCREMENTAL,
  /** delay x attempt^2. */
  QUADRATIC
}
