package com.instabug.apm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.cache.model.ExecutionTrace;
import com.instabug.apm.cache.model.FlowCounterModel;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.networking.mapping.executiontraces.ExecutionTraceMapper;
import com.instabug.apm.uitrace.UiTraceSessionMapper;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutionTraceMapperTest {
    @Test
    public void executionTracesMapToTheSessionPayload() throws Exception {
        ExecutionTraceMapper mapper = new ExecutionTraceMapper();
        assertNull(mapper.tracesToJsonArray(Collections.emptyList()));
        JSONArray json = mapper.tracesToJsonArray(Arrays.asList(
                new ExecutionTrace("BundleLoadTime", 5L, 7L, Collections.singletonMap("k", "v"), true),
                new ExecutionTrace("t2", 1L, 2L, Collections.emptyMap(), false)));
        assertEquals("BundleLoadTime", json.getJSONObject(0).getString("n"));
        assertEquals("v", json.getJSONObject(0).getJSONObject("att").getString("k"));
        assertTrue(json.getJSONObject(0).getBoolean("bg"));
        assertTrue(!json.getJSONObject(1).has("att"));
    }

    @Test
    public void uiTracesGoUnderUisWithTheirDroppedCountsAndNothingIsWrittenForASessionWithout() throws Exception {
        UiTraceSessionMapper mapper = new UiTraceSessionMapper(traces -> new JSONArray().put(traces.size()));
        SessionCacheModel session = new SessionCacheModel();
        session.setFlowCounter(new FlowCounterModel());
        JSONObject json = new JSONObject();
        mapper.appendToJson(session, json);
        assertTrue(!json.has("uis"));

        // 5 recorded: 2 kept, 1 dropped by the request limit, so 2 by the store limit; web views: 4 recorded, 4 kept.
        session.getFlowCounter().setUiTracesTotalCount(5);
        session.getFlowCounter().setUiTracesRequestLimitDroppedCount(1);
        session.getFlowCounter().setWebViewTracesTotalCount(4);
        session.setWebViewTracesCount(4);
        session.setUiTraces(Arrays.asList("a", "b"));
        mapper.appendToJson(session, json);
        JSONObject uis = json.getJSONObject("uis");
        assertEquals(2, uis.getJSONArray("uil").getInt(0));
        assertEquals(1, uis.getInt("dcrl"));
        assertEquals(2, uis.getInt("dcsl"));
        assertTrue(!uis.has("wv_dcrl") && !uis.has("wv_dcsl"));
    }
}
