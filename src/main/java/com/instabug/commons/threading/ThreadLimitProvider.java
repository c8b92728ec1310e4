package com.instabug.commons.threading;

import com.instabug.library.util.LimitConstraintApplier;

import org.jetbrains.annotations.NotNull;

/**
 * A concrete implementation of {@link ThreadLimits} that applies constraints to thread pool parameters.
 * It delegates the actual value calculation to a {@link LimitConstraintApplier}.
 */
public final class ThreadLimitProvider implements ThreadLimits {

    /**
     * The literals below are only requested values; the applier decides what each getter actually
     * returns, so callers may not receive 200 or 100 exactly.
     */
    private final LimitConstraintApplier constraintApplier;

    public ThreadLimitProvider(@NotNull LimitConstraintApplier limitConstraintApplier) {
        this.constraintApplier = limitConstraintApplier;
    }

    @Override
    public int getCorePoolSize() {
        // Core and max request the same value, 200, while the queue requests 100.
        return constraintApplier.applyConstraints(200);
    }

    @Override
    public int getMaxPoolSize() {
        return constraintApplier.applyConstraints(200);

    }

    @Override
    public int getQueueSize() {
        return constraintApplier.applyConstraints(100);

    }
}
