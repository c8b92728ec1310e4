/*
 * Creates RxJava's default single, computation, IO and new-thread schedulers through the
 * RxJavaPlugins init hooks. Each scheduler comes from a Callable that reads a holder class, so a
 * scheduler is built only when its callable runs. The three getters pass the stored scheduler
 * through the matching on-scheduler hook on each call, which lets a handler installed later swap
 * the result.
 */
package common;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class SupplierHolder {
    /**
     * Static fields initialize in declaration order, so these three hook calls run before
     * TrampolineScheduler.instance() in the static block.
     */
    static final Scheduler pointerUpSupplier = RxJavaPlugins.initSingleScheduler(new PointerUpSupplier());
    /**
     * Computation scheduler, returned by getOffScreen; the field below holds the IO scheduler
     * returned by getScrollView.
     */
    static final Scheduler offScreenSupplier = RxJavaPlugins.initComputationScheduler(new OffScreenSupplier());
    static final Scheduler scrollViewSupplier = RxJavaPlugins.initIoScheduler(new ScrollViewSupplier());

    static {
        TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new VelocityTrackerSupplier());
    }

    public static Scheduler getScrollView() {
        // Returns the stored IO scheduler unless an IO handler is installed, in which case the
        // handler's result is returned.
        return RxJavaPlugins.onIoScheduler(scrollViewSupplier);
    }

    public static Scheduler getPointerUp() {
        return RxJavaPlugins.onSingleScheduler(pointerUpSupplier);
    }

    public static Scheduler getOffScreen() {
        return RxJavaPlugins.onComputationScheduler(offScreenSupplier);
    }

    // Holder classes create their instance only when first accessed.
    abstract static class OffScreenHolder {
        static final Scheduler offScreen = new ComputationScheduler();
    }

    static final class OffScreenSupplier implements Callable<Scheduler> {
        public static Scheduler get() {
            // Reading this field loads OffScreenHolder, which builds the ComputationScheduler.
            // initComputationScheduler calls this during static initialisation unless an init
            // handler replaces it.
            return OffScreenHolder.offScreen;
        }

        @Override
        public Scheduler call() {
            return get();
        }
    }

    static final class ScrollViewSupplier implements Callable<Scheduler> {
        public static Scheduler get() {
            return ScrollViewHolder.scrollView;
        }

        @Override
        public Scheduler call() {
            return get();
        }
    }

    abstract static class ScrollViewHolder {
        static final Scheduler scrollView = new IoScheduler();
    }

    abstract static class VelocityTrackerHolder {
        static final Scheduler velocityTracker = new NewThreadScheduler();
    }

    static final class VelocityTrackerSupplier implements Callable<Scheduler> {
        public static Scheduler get() {
            return VelocityTrackerHolder.velocityTracker;
        }

        @Override
        public Scheduler call() {
            return get();
        }
    }

    abstract static class PointerUpHolder {
        static final Scheduler pointerUp = new SingleScheduler();
    }

    static final class PointerUpSupplier implements Callable<Scheduler> {
        public static Scheduler get() {
            return PointerUpHolder.pointerUp;
        }

        @Override
        public Scheduler call() {
            return get();
        }
    }
}
