/*
 * Copies a finished Deferred's outcome into a TaskCompletionSource: cancellation cancels the token
 * source, a value becomes the result, and a failure becomes the task's exception.
 */
package core

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

internal class ForwardTaskResult(
    private val cancellation: CancellationTokenSource,
    private val task: Deferred<*>,
    private val source: TaskCompletionSource<Any?>
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) = if (throwable is CancellationException) {
        cancellation.cancel()
    } else {
        val exception = task.getCompletionExceptionOrNull()
        if (exception == null) {
            source.setResult(task.getCompleted())
        } else if (exception is Exception) {
            source.setException(exception)
        } else {
            // Throwables that are not Exceptions, such as Errors, are wrapped because setException
            // accepts only Exception.
            source.setException(RuntimeExecutionException(exception))
        }
    }
}
