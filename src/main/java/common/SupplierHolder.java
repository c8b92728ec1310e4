package common;

import java.util.concurrent.Callable;

public final class SupplierHolder {
    /**
     * Static fields initialize in declaration order, so these three hook calls run before
     * SchedulerConfig.load() in the static block.
     */
    static final TaskScheduler pointerUpSupplier = SchedulerHooks.initPointerUp(new PointerUpSupplier());
    static final TaskScheduler offScreenSupplier = SchedulerHooks.initOffScreen(new OffScreenSupplier());
    static final TaskScheduler scrollViewSupplier = SchedulerHooks.initScrollView(new ScrollViewSupplier());

    static {
        SchedulerConfig.load();
        // The velocity-tracker scheduler goes only to the hook; no field keeps it.
        SchedulerHooks.initVelocityTracker(new VelocityTrackerSupplier());
    }

    public static TaskScheduler getScrollView() {
        // Each getter returns the result of the hook applied to the stored scheduler, not the
        // stored value directly.
        return SchedulerHooks.onScrollView(scrollViewSupplier);
    }

    public static TaskScheduler getPointerUp() {
        return SchedulerHooks.onPointerUp(pointerUpSupplier);
    }

    public static TaskScheduler getOffScreen() {
        return SchedulerHooks.onOffScreen(offScreenSupplier);
    }

    // Holder classes create their instance only when first accessed.
    abstract static class OffScreenHolder {
        static final TaskScheduler offScreen = new OffScreenScheduler();
    }

    static final class OffScreenSupplier implements Callable<TaskScheduler> {
        public static TaskScheduler get() {
            return OffScreenHolder.offScreen;
        }

        @Override
        public TaskScheduler call() {
            return get();
        }
    }

    static final class ScrollViewSupplier implements Callable<TaskScheduler> {
        public static TaskScheduler get() {
            return ScrollViewHolder.scrollView;
        }

        @Override
        public TaskScheduler call() {
            return get();
        }
    }

    abstract static class ScrollViewHolder {
        static final TaskScheduler scrollView = new ScrollViewScheduler();
    }

    abstract static class VelocityTrackerHolder {
        static final TaskScheduler velocityTracker = new VelocityTrackerScheduler();
    }

    static final class VelocityTrackerSupplier implements Callable<TaskScheduler> {
        public static TaskScheduler get() {
            return VelocityTrackerHolder.velocityTracker;
        }

        @Override
        public TaskScheduler call() {
            return get();
        }
    }

    abstract static class PointerUpHolder {
        static final TaskScheduler pointerUp = new PointerUpScheduler();
    }

    static final class PointerUpSupplier implements Callable<TaskScheduler> {
        public static TaskScheduler get() {
            return PointerUpHolder.pointerUp;
        }

        @Override
        public TaskScheduler call() {
            return get();
        }
    }
}
