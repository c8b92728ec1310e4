/*
 * Picks the next executor for a Netty event executor group in round-robin order. newChooser checks
 * the array length once and returns a mask-based chooser when it is a power of two and a
 * modulo-based one otherwise. Each chooser keeps the array it was given and its own atomic
 * counter, so concurrent callers each take a distinct count.
 */
package o;

import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.EventExecutorChooserFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChooserFactory implements EventExecutorChooserFactory {

    public static final ChooserFactory INSTANCE = new ChooserFactory();

    private ChooserFactory() { }

    @Override
    public EventExecutorChooserFactory.EventExecutorChooser newChooser(final EventExecutor[] executors) {
        if (isPowerOfTwo(executors.length)) {
            return new PowerOfTwoChooser(executors);
        } else {
            return new NonPowerOfTwoChooser(executors);
        }
    }

    /**
     * Returns true if x is a power of 2 or zero, otherwise false.
     */
    private static boolean isPowerOfTwo(final int x) {
        return (x & -x) == x;
    }

    static final class PowerOfTwoChooser implements EventExecutorChooserFactory.EventExecutorChooser {

        private final AtomicInteger idx = new AtomicInteger();
        private final EventExecutor[] executors;

        PowerOfTwoChooser(final EventExecutor[] executors) {
            this.executors = executors;
        }

        @Override
        public EventExecutor next() {
            // The mask keeps the index in range even after the counter overflows: with 4
            // executors, 5 & 3 gives 1, and a negative counter still yields 0 to 3.
            return executors[idx.getAndIncrement() & executors.length - 1];
        }
    }

    static final class NonPowerOfTwoChooser implements EventExecutorChooserFactory.EventExecutorChooser {

        private final AtomicInteger idx = new AtomicInteger();
        private final EventExecutor[] executors;

        NonPowerOfTwoChooser(final EventExecutor[] executors) {
            this.executors = executors;
        }

        @Override
        public EventExecutor next() {
            // Math.abs covers negative counters after overflow: with 3 executors,
            // Integer.MIN_VALUE % 3 is -2, which becomes index 2.
            return executors[Math.abs(idx.getAndIncrement() % executors.length)];
        }
    }

}
