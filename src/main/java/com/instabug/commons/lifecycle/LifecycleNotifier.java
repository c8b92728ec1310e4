/*
 * Tracks lifecycle observers in an insertion-ordered set that callers add to and remove from, and
 * holds the scheduled executor supplied when the notifier is built.
 */
package com.instabug.commons.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleNotifier {
    public static final Companion Companion = new Companion(null);
    private final ScheduledExecutorService notificationExecutor;
    /**
     * A LinkedHashSet keeps observers in the order added and ignores a second add of an equal
     * observer; it has no synchronization of its own.
     */
    private final Set observers = new LinkedHashSet();

    public LifecycleNotifier(ScheduledExecutorService scheduledExecutorService) {
        // A null executor is rejected at construction with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(scheduledExecutorService, "notificationExecutor");
        this.notificationExecutor = scheduledExecutorService;
    }

    public final void addObserver(LifecycleObserver lifecycleObserver) {
        Intrinsics.checkNotNullParameter(lifecycleObserver, "observer");
        this.observers.add(lifecycleObserver);
    }

    public final void removeObserver(LifecycleObserver lifecycleObserver) {
        Intrinsics.checkNotNullParameter(lifecycleObserver, "observer");
        this.observers.remove(lifecycleObserver);
    }

    public static final class Companion {
        private Companion() {
            
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface LifecycleObserver {
    }
}
