package o;

import java.util.concurrent.atomic.AtomicInteger;

public final class ChooserFactory implements ExecutorChooserFactory {

    public static final ChooserFactory INSTANCE = new ChooserFactory();

    private ChooserFactory() { }

    @Override
    public ExecutorChooserFactory.ExecutorChooser newChooser(final TaskExecutor[] executors) {
        // Power-of-two sizes use a bit mask instead of a modulo.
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

    static final class PowerOfTwoChooser implements ExecutorChooserFactory.ExecutorChooser {

        private final AtomicInteger idx = new AtomicInteger();
        private final TaskExecutor[] executors;

        PowerOfTwoChooser(final TaskExecutor[] executors) {
            this.executors = executors;
        }

        @Override
        public TaskExecutor next() {
            // The mask wraps the counter even after int overflow, e.g. -1 & 7 = 7.
            return executors[idx.getAndIncrement() & executors.length - 1];
        }
    }

    static final class NonPowerOfTwoChooser implements ExecutorChooserFactory.ExecutorChooser {

        private final AtomicInteger idx = new AtomicInteger();
        private final TaskExecutor[] executors;

        NonPowerOfTwoChooser(final TaskExecutor[] executors) {
            this.executors = executors;
        }

        @Override
        public TaskExecutor next() {
            // abs keeps the index non-negative after overflow, since % of a negative number is
            // negative.
            return executors[Math.abs(idx.getAndIncrement() % executors.length)];
        }
    }

}
