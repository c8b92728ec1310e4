// Stand-in for the plugger SDK (not served): how the wait between network retries grows, as
// o/RetryDelay.kt's retryDelay reads it (common/RetryController, o/RetryDelay are its callers).
package com.dream.sports.pluggermodule.network.retry

enum class NetworkRetrialPolicy {
    /** The same delay each time. */
    LINEAR,

    /** delay x attempt. */
    INCREMENTAL,

    /** (delay in whole seconds) ^ attempt, in seconds. */
    QUADRATIC
}
