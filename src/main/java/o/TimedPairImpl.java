package o;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Written for o/TimedPair (a copy of datatransport's PersistedEvent), whose
 * create(...) builds this: the value class that AutoValue generates for it (the library's own,
 * AutoValue_PersistedEvent, is package-private). Holds the three values, null-checked as
 * AutoValue does, and compares by them.
 */
final class TimedPairImpl extends TimedPair {
    private final long timestamp;
    private final TransportContext first;
    private final EventInternal second;

    TimedPairImpl(long timestamp, TransportContext first, EventInternal second) {
        this.timestamp = timestamp;
        if (first == null) {
            throw new NullPointerException("Null first");
        }
        this.first = first;
        if (second == null) {
            throw new NullPointerException("Null second");
        }
        this.second = second;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public TransportContext getFirst() {
        return first;
    }

    @Override
    public EventInternal getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return "TimedPair{timestamp=" + timestamp + ", first=" + first + ", second=" + second + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TimedPair)) {
            return false;
        }
        TimedPair that = (TimedPair) o;
        return timestamp == that.getTimestamp() && first.equals(that.getFirst()) && second.equals(that.getSecond());
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= (int) ((timestamp >>> 32) ^ timestamp);
        h *= 1000003;
        h ^= first.hashCode();
        h *= 1000003;
        h ^= second.hashCode();
        return h;
    }
}
