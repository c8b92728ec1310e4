/*
 * Pairs a timestamp with a transport context and an event; create builds a TimedPairImpl from all
 * three.
 */
package o;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public abstract class TimedPair {
    public static TimedPair create(long timestamp, TransportContext first, EventInternal second) {
        return new TimedPairImpl(timestamp, first, second);
    }

    public abstract long getTimestamp();

    public abstract TransportContext getFirst();

    public abstract EventInternal getSecond();
}
