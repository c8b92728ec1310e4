package com.instabug.apm.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.DisplayMetrics;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.webview.webview_trace.WebViewTraceMapper;
import com.instabug.apm.webview.webview_trace.configuration.WebViewConfigurationParser;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigImpl;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.apm.webview.webview_trace.util.UrlNormalizer;
import com.instabug.apm.webview.webview_trace.util.WebViewSizeResolver;
import com.instabug.library.util.LimitConstraintApplier;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewTracesTest {
    private final ApmConfigurationProvider apm = new ApmConfigurationProvider() {
        public boolean isApmEnabled() { return true; }
        public boolean isApmNetworkInterceptionEnabled() { return true; }
        public boolean isNetworkLogListenerEnabled() { return true; }
        public boolean isExternalNetworkTraceEnabled() { return true; }
        public boolean isWebViewEnabled() { return true; }
        public boolean isAppFlowFeatureEnabled() { return true; }
    };

    private final LimitConstraintApplier limits = new LimitConstraintApplier() {
        public long applyConstraints(long value) { return value; }
        public int applyConstraints(int value) { return value; }
    };

    private WebViewTraceConfigImpl config() {
        return new WebViewTraceConfigImpl(apm, limits, new PreferencePropertyFactory(
                RuntimeEnvironment.getApplication().getSharedPreferences("instabug_apm", Context.MODE_PRIVATE)));
    }

    @Test
    public void featuresResponseTurnsWebViewTracesOnWithItsLimitsAndOffAgain() throws Exception {
        WebViewTraceConfigImpl store = config();
        new WebViewConfigurationParser(store).parse(new JSONObject("{\"ui\":{\"webviews\":{\"enabled\":true,\"limit_per_request\":5,\"partial_enabled\":true,\"partial_percentage\":0.5}}}"));
        assertTrue(store.isTraceEnabled());
        assertEquals(5, store.getEffectiveRequestLimit());
        assertEquals(1000, store.getEffectiveStoreLimit());
        assertEquals(0.5f, store.getPartialViewPercentage(), 0f);
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.widthPixels = 100;
        metrics.heightPixels = 100;
        WebViewSizeResolver size = new WebViewSizeResolver(() -> metrics, store);
        assertTrue(size.isLargeWebView(100, 60));
        assertFalse(size.isLargeWebView(100, 50));
        // A disabled (or missing) section resets everything to the defaults.
        new WebViewConfigurationParser(store).parse(new JSONObject("{\"ui\":{\"webviews\":{\"enabled\":false}}}"));
        assertFalse(store.isTraceEnabled());
        assertEquals(200, config().getEffectiveRequestLimit());
    }

    @Test
    public void visitedPagesMapToThePayloadAndUrlsGetAScheme() throws Exception {
        JSONArray json = new WebViewTraceMapper().toJsonArray(Arrays.asList(
                new WebViewTraceModel("https://a.test", 10L, 20L, Boolean.TRUE, "{\"lcp\":1.5}"),
                new WebViewTraceModel("https://b.test", 30L, 40L, null, " ")));
        assertEquals("https://a.test", json.getJSONObject(0).getString("u"));
        assertEquals(1.5, json.getJSONObject(0).getJSONObject("vtl").getDouble("lcp"), 0);
        assertFalse(json.getJSONObject(1).has("vtl"));
        UrlNormalizer normalizer = new UrlNormalizer();
        assertEquals("https://x.test/p", normalizer.invoke("x.test/p"));
        assertEquals("http://x.test", normalizer.invoke("http://x.test"));
        assertNull(normalizer.invoke(null));
    }
}
