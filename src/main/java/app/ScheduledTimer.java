/*
 * Reports through Schedulable whether a scheduled task is held, by checking its ScheduledFuture
 * field for null.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;

public final class ScheduledTimer implements Schedulable {
    private ScheduledFuture<?> future;

    public ScheduledTimer() {
        Intrinsics.checkNotNullExpressionValue(Executors.newSingleThreadScheduledExecutor(), "newSingleThreadScheduledExecutor()");
    }

    @Override // app.Schedulable
    public boolean isScheduled() {
        return this.future != null;
    }
}
