/*
 * Cancels the wrapped token source whenever invoked, ignoring the throwable, null or not.
 */
package core

import com.google.android.gms.tasks.CancellationTokenSource

internal class CancelOnError(private val cancellationTokenSource: CancellationTokenSource) :
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        cancellationTokenSource.cancel()
    }
}
