package app;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.Result;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.DiagnosticCoroutineContextException;

public final class ExceptionHandlers
{
    private static final List<CoroutineExceptionHandler> HANDLERS;
    
    static {
        // Handlers are found once, when the class loads, so ones added later are never seen. An
        // empty list is allowed.
        HANDLERS = SequenceUtils.toList(SequenceUtils.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));
    }
    
    // Passes the exception to every installed handler, then to the current thread's uncaught-exception handler.
    public static final void handleException(final ExecutionContext context, final Throwable t) {
        for (final CoroutineExceptionHandler coroutineExceptionHandler : ExceptionHandlers.HANDLERS) {
            try {
                coroutineExceptionHandler.handleException(context, t);
            }
            catch (final Throwable t2) {
                final Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, HandlerExceptions.wrap(t, t2));
            }
        }
        final Thread currentThread = Thread.currentThread();
        try {
            final Result.Companion companion = Result.Companion;
            // Attaches the context as a suppressed diagnostic before the final report. If that
            // throws, the failure is swallowed and t is still reported.
            ThrowableUtils.addSuppressed(t, (Throwable)new DiagnosticCoroutineContextException(context));
            Result.constructor_impl(UnitValue.INSTANCE);
        }
        catch (final Throwable t2) {
            final Result.Companion companion2 = Result.Companion;
            Result.constructor_impl(ResultFailures.createFailure(t2));
        }
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, t);
    }
}
