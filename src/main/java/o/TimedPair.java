package o;

public abstract class TimedPair {
    /**
     * Always builds a TimedPairImpl from the three given values.
     */
    public static TimedPair create(long timestamp, AppOpsManagerCompat$Api23Impl first, AppOpsManagerCompat$Api19Impl second) {
        return new TimedPairImpl(timestamp, first, second);
    }

    public abstract long getTimestamp();

    public abstract AppOpsManagerCompat$Api23Impl getFirst();

    public abstract AppOpsManagerCompat$Api19Impl getSecond();
}
