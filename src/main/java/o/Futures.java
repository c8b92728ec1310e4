/*
 * Static factories for ContextCompat futures: completed with a value, completed with null, failed
 * with an exception, or transformed by a function on an executor, plus getDone to read a future
 * that has already finished.
 */
package o;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class Futures extends createDeviceProtectedStorageContext
{
    public static <V> ContextCompat<V> immediateFuture(final V v) {
        // A null value always maps to the shared NULL_INSTANCE, which immediateVoidFuture also
        // returns.
        if (v == null) {
            return (ContextCompat<V>) contentValuesOf.NULL_INSTANCE;
        }
        return new contentValuesOf<>(v);
    }
    
    public static ContextCompat<Void> immediateVoidFuture() {
        return (ContextCompat<Void>) contentValuesOf.NULL_INSTANCE;
    }
    
    public static <V> ContextCompat<V> immediateFailedFuture(final Throwable exception) {
        return new contentValuesOf.Failed<>(exception);
    }
    
    public static <I, O> ContextCompat<O> transform(final ContextCompat<I> contextCompat, final addOnMultiWindowModeChangedListener<? super I, ? extends O> addOnMultiWindowModeChangedListener3, final Executor executor) {
        return IUnusedAppRestrictionsBackportService.create(contextCompat, addOnMultiWindowModeChangedListener3, executor);
    }
    
    public static <V> V getDone(final Future<V> future) throws ExecutionException {
        // The future must already be done; the message given to checkState has the future
        // formatted into it.
        resolveToLegacyUri.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return getNoBackupFilesDir.getResult(future);
    }
}
