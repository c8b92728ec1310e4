/*
 * Declares a store for dropped-event counts: record a count with its reason and log source, load
 * the totals as ClientMetrics, or reset them.
 */
package app;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface DroppedEventMetricsStore {
    ClientMetrics loadMetrics();

    void resetMetrics();

    void recordDroppedEvent(long count, LogEventDropped.Reason reason, String logSource);
}
