/*
 * Reports coroutine exceptions to every CoroutineExceptionHandler found through ServiceLoader,
 * then to the current thread's uncaught-exception handler. The handler list is loaded once, when
 * the class is initialized, and does not change afterwards.
 */
package app;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;

public final class ExceptionHandlers
{
    private static final List<CoroutineExceptionHandler> HANDLERS;
    
    static {
        // The lookup uses the class loader of the handler interface, not the thread's context
        // loader.
        HANDLERS = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));
    }
    
    // Passes the exception to every installed handler, then to the current thread's uncaught-exception handler.
    public static final void handleException(final CoroutineContext context, final Throwable t) {
        for (final CoroutineExceptionHandler coroutineExceptionHandler : ExceptionHandlers.HANDLERS) {
            try {
                coroutineExceptionHandler.handleException(context, t);
            }
            catch (final Throwable t2) {
                final Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, CoroutineExceptionHandlerKt.handlerException(t, t2));
            }
        }
        final Thread currentThread = Thread.currentThread();
        try {
            final Result.Companion companion = Result.Companion;
            // Attaches the coroutine context as a suppressed diagnostic so the final report shows
            // it; if attaching fails, that error is dropped and reporting continues.
            ExceptionsKt.addSuppressed(t, (Throwable)new DiagnosticCoroutineContextException(context));
        }
        catch (final Throwable t2) {
            final Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(t2);
        }
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, t);
    }
}
