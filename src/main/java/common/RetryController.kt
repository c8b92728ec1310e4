/*
 * Counts retry attempts and, while the count stays below maxAttempts, waits a computed delay and
 * then calls the retry callback with itself.
 */
package common

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy

internal class RetryController(
    private val maxAttempts: Int,
    private val initialDelay: Long,
    private val retryStrategy: NetworkRetrialPolicy,
    private val retry: suspend (RetryController) -> Unit
) {
    var attempt = 0

    internal suspend fun attemptRetry(): Boolean {
        attempt += 1
        // With maxAttempts 3, calls one and two retry, and the third returns false without
        // waiting.
        if (attempt >= maxAttempts) {
            return false
        }
        val delay = o.retryDelay(attempt, initialDelay, retryStrategy)
        kotlinx.coroutines.delay(delay)
        retry(this)
        return true
    }
}
