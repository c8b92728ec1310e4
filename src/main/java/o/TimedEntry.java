/*
 * Immutable record of a timestamp with an int pair, a pair of flags, start and end values and a
 * count. isBefore compares only the timestamp.
 */
package o;

public class TimedEntry {
    public final long time;
    public final IntPair range;
    public final Flags flags;
    public final double startValue;
    public final double endValue;
    public final int count;
    public TimedEntry(long time, IntPair range, Flags flags, double startValue, double endValue, int count) {
        this.time = time;
        this.range = range;
        this.flags = flags;
        this.startValue = startValue;
        this.endValue = endValue;
        this.count = count;
    }
    public boolean isBefore(long time) {
        // The comparison is strict: an entry at time 100 is not before 100, only before 101 or
        // later.
        return this.time < time;
    }
    /**
     * Plain immutable pair of ints with no logic.
     */
    public static class IntPair {
        public final int first;
        public final int second;
        public IntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }
    public static class Flags {
        public final boolean first;
        public final boolean second;
        public Flags(boolean first, boolean second) {
            this.first = first;
            this.second = second;
        }
    }
}
