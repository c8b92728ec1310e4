package o;

public final class BlockingGuard {
    public static void checkNotBlocking() {
        // Throws only when shouldAnimate.Instrument() holds and either the thread type matches or
        // shouldAnimate.$values() holds.
        if (shouldAnimate.Instrument() && ((Thread.currentThread() instanceof InputContentInfoCompat$InputContentInfoCompatBaseImpl) || shouldAnimate.$values())) {
            StringBuilder append = new StringBuilder("Attempt to block on a Scheduler ").append(Thread.currentThread().getName()).append(" that doesn't support blocking operators as they may lead to deadlock");
            throw new IllegalStateException(append.toString());
        }
    }
}
