package com.instabug.apm.appflow;

import com.instabug.apm.appflow.configuration.AppFlowConfigurations;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.cache.model.FlowCounterModel;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.networking.mapping.sessions.SessionEnricher;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SessionFlowEnricher implements SessionEnricher {
    private final AppFlowHandler handler;
    private final AppFlowConfigurations configurationProvider;

    public SessionFlowEnricher(AppFlowHandler handler, AppFlowConfigurations configurationProvider) {
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void attachFlows(String sessionId, SessionCacheModel sessionCacheModel) {
        List flows = handler.getSessionFlows(sessionId);
        // The list comes back unchanged when its size is at most the limit; a limit of 0 yields an
        // empty list.
        List capped = trimToLimit(flows, configurationProvider.getRequestLimit());

        // Example: 12 flows with a limit of 10 give a total of 12 and 2 dropped.
        updateSessionCounts(sessionCacheModel.getFlowCounter(), capped.size(), flows.size());
        sessionCacheModel.setFlows(capped);
    }

    /**
     * Trims the list to the specified limit, sorting by start time in descending order.
     * If the list size is greater than the limit, it will take the top {@code limit} items.
     *
     * @param list  The list of flows to trim.
     * @param limit The maximum number of items to keep in the list.
     * @return A list of items trimmed to the specified limit.
     */
    private List trimToLimit(List list, int limit) {
        if (list.size() > limit) {
            // Sorting newest first before taking keeps the most recent flows and drops the oldest.
            return CollectionsKt.take(CollectionsKt.sortedWith(list, new FlowEntryComparator()), limit);
        }
        return list;
    }

    /**
     * Updates the session counts based on the difference between the capped and actual flows.
     * If the actual diff is greater than the capped diff, it updates the counts accordingly.
     *
     * @param flowCounter The counter for the flows.
     * @param cappedDiff  The number of flows kept after trimming to the limit.
     * @param actualDiff  The actual number of flows retrieved.
     */
    private void updateSessionCounts(FlowCounterModel flowCounter, int cappedDiff, int actualDiff) {
        // The counter is left untouched when nothing was dropped or there is no counter.
        if (flowCounter != null && cappedDiff < actualDiff) {
            flowCounter.setFlowsTotalCount(actualDiff);
            flowCounter.setFlowsDroppedCount(actualDiff - cappedDiff);
        }
    }
}
