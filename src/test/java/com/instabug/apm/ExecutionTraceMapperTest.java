package com.instabug.apm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.cache.model.ExecutionTrace;
import com.instabug.apm.networking.mapping.executiontraces.ExecutionTraceMapper;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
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
}
