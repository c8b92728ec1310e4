/*
 * Static helpers that forward to kotlinx.coroutines JobKt for creating child jobs, cancelling,
 * checking activity and tying cleanup to job completion. The WithDefaults variants take a flag
 * mask whose lowest bit drops an argument: createChildWithDefaults then makes a job with no
 * parent, and cancelWithDefaults cancels without a cause.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class TaskSupport {
    public static final CompletableJob createChild(Job parent) {
        return JobKt.Job(parent);
    }

    public static CompletableJob createChildWithDefaults(Job parent, int flags) {
        // Example: flags 3 has the lowest bit set, so the parent is ignored; flags 2 keeps it.
        return JobKt.Job((flags & 1) != 0 ? null : parent);
    }

    public static final void checkTaskActive(Job task) {
        // ensureActive throws CancellationException when the job is no longer active.
        JobKt.ensureActive(task);
    }

    public static final void cancel(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static final void checkActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static final void cancelFutureOnCancel(CancellableContinuation<?> call, Future<?> future) {
        JobKt.cancelFutureOnCancellation(call, future);
    }

    public static final Job taskOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    public static void cancelWithDefaults(CoroutineContext context, CancellationException cause, int flags) {
        JobKt.cancel(context, (flags & 1) != 0 ? null : cause);
    }

    public static final DisposableHandle releaseOnCompletion(Job task, DisposableHandle handle) {
        return JobKt.disposeOnCompletion(task, handle);
    }
}
