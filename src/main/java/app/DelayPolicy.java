package app;

import com.dream.sports.pluggermodule.config.RetryPolicy;

/** The wait between retries that app/DelayConfig carries, and how it grows. */
public interface DelayPolicy {
    long getTime();

    RetryPolicy getPolicy();
}
