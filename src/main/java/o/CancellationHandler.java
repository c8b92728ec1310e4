package o;

import kotlin.jvm.functions.Function1;

/**
 * Written for its caller o/OnceErrorHandler (a copy of a kotlinx.coroutines
 * cancellation handler, whose handler-node base is internal to the library): a handler a Job
 * calls with the cause when it is cancelled (a Function1 of the Throwable, as
 * Job.invokeOnCompletion takes it); onCancellation(cause) is the subclass's reaction to it.
 */
public abstract class CancellationHandler implements Function1 {
    public abstract void onCancellation(Throwable cause);
}
