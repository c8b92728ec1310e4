/*
 * Supplies session replay analytics to the session layer as a map from session id to an
 * IBGSessionData under the key "sra", and drops stored analytics for given sessions. Collection
 * runs the store's retrieval with a fresh AnalyticsAggregator and the requested ids, then blocks
 * on the returned future. It then discards null results and converts each SessionAnalytics to JSON
 * through the injected mapper. The store and mapper are fixed in the constructor and shared by
 * every call.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.i;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.v3Session.IBGSessionData;
import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionreplay.model.SRData;
import com.instabug.library.util.extenstions.f;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

import org.json.JSONObject;

/**
 * {@link com.instabug.library.sessionV3.providers.FeatureSessionDataController} implementation that provides
 * session replay analytics data to sessions.
 *
 * @param dataStore store holding analytics waiting to be attached.
 * @param dataMapper mapper used when converting {@link SessionAnalytics} to {@link JSONObject}.
 */
public final class AnalyticsSessionDataController implements FeatureSessionDataController {
    private final Mapper dataMapper;
    private final w dataStore;

    public AnalyticsSessionDataController(w dataStore, Mapper dataMapper) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(dataMapper, "dataMapper");
        this.dataStore = dataStore;
        this.dataMapper = dataMapper;
    }

    @Override
    public Map collectSessionsData(List sessionsIds) {
        Intrinsics.checkNotNullParameter(sessionsIds, "sessionsIds");
        StringBuilder append = new StringBuilder().append("[Monitoring] Collecting session data for sessions ");
        String tag = "IBG-SR";
        f.b(append.append(sessionsIds).toString(), tag);
        Object retrieved;
        try {
            // Blocks the calling thread until the future finishes; a new aggregator per call keeps
            // parsed state from carrying over between collections.
            retrieved = this.dataStore.a(new AnalyticsAggregator(), new i(sessionsIds)).get();
        } catch (InterruptedException | ExecutionException e) {
            // Interruption or a failure inside the retrieval reaches the caller as an unchecked
            // RuntimeException wrapping the cause.
            throw new RuntimeException(e);
        }
        Intrinsics.checkNotNullExpressionValue(retrieved, "dataStore.retrieve(\n    \u2026sionsIds)\n        ).get()");
        // Null results, which the aggregator gives when it holds no record or parsing failed, are
        // removed here so no element in the loop below is null.
        Iterable analyticsList = CollectionsKt.filterNotNull((Iterable) retrieved);
        // Map capacity sized from the number of retrieved analytics.
        Map linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(analyticsList, 10)), 16));
        for (SessionAnalytics analytics : (Iterable<SessionAnalytics>) analyticsList) {
            // If two results share a session id, the later value replaces the earlier one while
            // the key keeps its first position in the LinkedHashMap.
            Pair to = TuplesKt.to(analytics.getSessionId(), new IBGSessionData("sra", (JSONObject) this.dataMapper.map(analytics)));
            linkedHashMap.put(to.getFirst(), to.getSecond());
        }
        return linkedHashMap;
    }

    @Override
    public void dropSessionData(List sessionsIds) {
        Intrinsics.checkNotNullParameter(sessionsIds, "sessionsIds");
        StringBuilder append = new StringBuilder().append("[Monitoring] Dropping session data for sessions ");
        String tag = "IBG-SR";
        f.b(append.append(sessionsIds).toString(), tag);
        // Builds the id wrapper the same way as collectSessionsData, so both operations receive
        // the same ids list.
        this.dataStore.a(new i(sessionsIds));
    }

    @Override
    public SRData collectSessionReplayData(String sessionId) {
        // Defers to the interface's default implementation; this controller contributes nothing of
        // its own for replay data.
        return FeatureSessionDataController.DefaultImpls.collectSessionReplayData(this, sessionId);
    }
}
