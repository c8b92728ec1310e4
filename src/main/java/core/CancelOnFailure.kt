/*
 * Cancels the wrapped token source on every invocation, whatever throwable, including null,
 * arrives.
 */
package core

import com.google.android.gms.tasks.CancellationTokenSource

internal class CancelOnFailure(private val cancellationTokenSource: CancellationTokenSource) :
    (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        cancellationTokenSource.cancel()
    }
}
