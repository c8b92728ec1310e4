/*
 * Adds a timeline object under "ts" to a session's JSON when the session's flow counter reports
 * traces or flows. Traces and flows are mapped by the two injected mappers and joined into one
 * array. The counters are turned into two sums: entries not sent minus dropped, and dropped.
 * Nothing is added when the counter is null or every count is zero.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.cache.model.FlowCounterModel;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.library.map.Mapper;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionFlowJsonMapper implements SessionJsonMapper {
    // Key for the first dropped count sum
    private static final String DROPPED_FLOWS_KEY = "dcsl";
    // Key for the second dropped count sum
    private static final String DROPPED_RULES_KEY = "dcrl";
    // Key for the array of traces and flows
    private static final String TRACE_LIST_KEY = "tl";
    // Key under which the object is added to the session JSON
    private static final String TIMELINE_KEY = "ts";

    private final Mapper appFlowMapper;
    private final Mapper executionTraceMapper;

    public SessionFlowJsonMapper(Mapper appFlowMapper, Mapper executionTraceMapper) {
        this.appFlowMapper = appFlowMapper;
        this.executionTraceMapper = executionTraceMapper;
    }

    @Override
    public void appendToJson(SessionCacheModel model, JSONObject sessionJsonObject) throws JSONException {
        FlowCounterModel flowCounter = model.getFlowCounter();
        if (flowCounter == null) {
            return;
        }
        List flows = model.getFlows();
        // A null flow list counts as zero; for example, no flows and both totals at 0 skips the
        // session entirely.
        if (!hasChanges(flowCounter, flows != null ? flows.size() : 0)) {
            return;
        }

        // Traces and flows are split independently; the first values are summed into one key and
        // the second values into the other, and a zero sum leaves its key out.
        Pair<Integer, Integer> tracesPair = orCapped(flowCounter.getTracesTotalCount(), model.getTraces(),
                flowCounter.getTracesDroppedCount());
        int tracesCapped = tracesPair.getFirst();
        int tracesDropped = tracesPair.getSecond();
        Pair<Integer, Integer> flowsPair = orCapped(flowCounter.getFlowsTotalCount(), model.getFlows(),
                flowCounter.getFlowsDroppedCount());
        int flowsCapped = flowsPair.getFirst();
        int flowsDropped = flowsPair.getSecond();
        // The trace array comes first, followed by the flow array.
        JSONArray traceList = JsonExtKt.plus((JSONArray) executionTraceMapper.map(model.getTraces()),
                (JSONArray) appFlowMapper.map(model.getFlows()));

        JSONObject timeline = new JSONObject();
        int droppedCapped = tracesCapped + flowsCapped;
        if (droppedCapped > 0) {
            timeline.put(DROPPED_FLOWS_KEY, droppedCapped);
        }
        int droppedTotal = tracesDropped + flowsDropped;
        if (droppedTotal > 0) {
            timeline.put(DROPPED_RULES_KEY, droppedTotal);
        }
        // concat traces + flows, can be null
        if (traceList != null && traceList.length() > 0) {
            timeline.put(TRACE_LIST_KEY, traceList);
        }
        // The timeline is put even if all three keys were left out, so it can be an empty object.
        sessionJsonObject.put(TIMELINE_KEY, timeline);
    }

    // Splits the entries not sent into (not sent - dropped, dropped), or (0, 0) when nothing applies
    private Pair<Integer, Integer> orCapped(int total, Collection sent, int dropped) {
        // Example: total 10, 4 sent and 2 dropped gives notSent 6 and the result (4, 2). With 7
        // dropped, notSent 6 is below it and the result is (0, 0), as it is for a total of 0.
        if (total > 0) {
            int notSent = total - (sent != null ? sent.size() : 0);
            if (notSent > 0 && notSent >= dropped) {
                return TuplesKt.to(notSent - dropped, dropped);
            }
        }
        return TuplesKt.to(0, 0);
    }

    // checks that at least one of the counters has something to report
    private boolean hasChanges(FlowCounterModel flowCounter, int counted) {
        return counted + flowCounter.getFlowsTotalCount() + flowCounter.getTracesTotalCount() > 0;
    }
}
