package com.instabug.early_crash.threading;

import com.instabug.library.util.threading.PoolProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * How an early-crash cache operation runs: directly on the calling thread (the default, used
 * where the caller is already on its own worker) or on the ordered "early-crashes-cache-op-exec"
 * queue (worker / defaultExecMode(), used from the lifecycle and upload paths). Kotlin callers run
 * a block through it as {@code mode { ... }}.
 */
public interface EarlyCrashThreading {

    void execute(Function0<Unit> operation);

    <T> T submit(Function0<? extends T> operation);

    default <T> T invoke(Function0<? extends T> block) {
        return submit(block);
    }

    /** Runs every operation at once on the calling thread. */
    EarlyCrashThreading IMMEDIATE = new EarlyCrashThreading() {
        @Override
        public void execute(Function0<Unit> operation) {
            operation.invoke();
        }

        @Override
        public <T> T submit(Function0<? extends T> operation) {
            return operation.invoke();
        }
    };

    /** The ordered cache queue, built on first use from the SDK's ordered executor. */
    EarlyCrashThreading worker = new EarlyCrashThreading() {
        private volatile EarlyCrashThreading queue;

        private EarlyCrashThreading queue() {
            if (queue == null) {
                synchronized (this) {
                    if (queue == null) {
                        queue = new OrderedQueueExecutor(PoolProvider.getInstance().getOrderedExecutor(), "early-crashes-cache-op-exec");
                    }
                }
            }
            return queue;
        }

        @Override
        public void execute(Function0<Unit> operation) {
            queue().execute(operation);
        }

        @Override
        public <T> T submit(Function0<? extends T> operation) {
            return queue().submit(operation);
        }
    };

    Modes INSTANCE = new Modes();

    Modes executionMode = INSTANCE;

    static EarlyCrashThreading defaultExecMode() {
        return worker;
    }

    final class Modes {
        private Modes() {
        }

        public EarlyCrashThreading getDefault() {
            return IMMEDIATE;
        }

        public EarlyCrashThreading getMode() {
            return IMMEDIATE;
        }
    }
}
