/*
 * retryWithDelay waits once and then hands the given block a RetryAttempt built from its settings.
 * retryDelay computes the wait for one attempt number under a retry policy.
 */
package o

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import common.RetryController as RetryAttempt
import kotlin.math.pow
import kotlinx.coroutines.delay

internal suspend fun retryWithDelay(
    attempt: Int = 100,
    delayMillis: Long = 0,
    intervalMillis: Long = 1000,
    policy: NetworkRetrialPolicy = NetworkRetrialPolicy.INCREMENTAL,
    helper: suspend (RetryAttempt) -> Unit
) {
    val retryAttemptInfo = RetryAttempt(
        maxAttempts = attempt,
        initialDelay = intervalMillis,
        retryStrategy = policy,
        retry = helper
    )

    // A delayMillis of 0 returns at once without suspending.
    delay(delayMillis)
    helper(retryAttemptInfo)
}

fun retryDelay(attempt: Int, baseDelay: Long, retryPolicy: NetworkRetrialPolicy): Long {
    var result = baseDelay
    when (retryPolicy) {

        NetworkRetrialPolicy.QUADRATIC -> {
            val base = 1000L
            // Integer division comes first: baseDelay 2000 and attempt 3 give 2^3 = 8, so 8000,
            // while baseDelay 1500 truncates to 1 and gives 1000.
            result = ((result / base).toDouble().pow(attempt)).toLong() * base
        }

        NetworkRetrialPolicy.INCREMENTAL -> {
            // For example, baseDelay 1000 and attempt 3 give 3000.
            result *= attempt.toLong()
        }

        NetworkRetrialPolicy.LINEAR -> {}
    }

    return result
}
