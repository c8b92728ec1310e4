package com.instabug.apm.networkinterception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.model.DefaultAPMNetworkLog;
import com.instabug.apm.networkinterception.configuration.NetworkInterceptionConfiguration;
import com.instabug.apm.networkinterception.external_network_trace.ExternalNetworkTraceFactory;
import com.instabug.apm.networkinterception.external_network_trace.ExternalNetworkTraceHeader;
import com.instabug.apm.networkinterception.map.NetworkLogSnapshotMapper;
import com.instabug.apm.networkinterception.repository.NetworkInterceptionRepository;
import com.instabug.apm.networkinterception.sanitization.InstabugRequestSanitizerFactory;
import com.instabug.apm.networkinterception.sanitization.SanitizerFactory;
import com.instabug.apm.networkinterception.sanitization.UserDefinedSanitizerFactory;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.networkv2.utils.IBGDomainProvider;
import com.instabug.library.tokenmapping.TokenMappingConfigurations;
import com.instabug.library.util.MD5Generator;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkInterceptionTest {
    private boolean listenerEnabled = true;
    private NetworkLogListener listener;

    private final ApmConfigurationProvider apm = new ApmConfigurationProvider() {
        public boolean isApmEnabled() { return true; }
        public boolean isApmNetworkInterceptionEnabled() { return true; }
        public boolean isNetworkLogListenerEnabled() { return listenerEnabled; }
        public boolean isExternalNetworkTraceEnabled() { return true; }
        public boolean isWebViewEnabled() { return true; }
        public boolean isAppFlowFeatureEnabled() { return true; }
    };

    private final NetworkInterceptionRepository repository = new NetworkInterceptionRepository() {
        public NetworkLogListener getNetworkLogListener() { return listener; }
        public void setNetworkLogListener(NetworkLogListener l) { listener = l; }
    };

    private final NetworkInterceptionConfiguration config = new NetworkInterceptionConfiguration() {
        public void resetSanitizationKeywords() { }
        public Set<String> getIBGSanitizationKeywords() { return Collections.singleton("application_token"); }
        public void setIBGSanitizationKeywords(Set<String> keywords) { }
        public void setKeywordSanitizationFeatureEnabled(boolean enabled) { }
        public boolean isSanitizationEnabled() { return true; }
        public void resetSanitization() { }
    };

    private Sanitizer sanitizer(int flag) {
        SanitizerFactory factory = new SanitizerFactory(new InstabugRequestSanitizerFactory(config, IBGDomainProvider.INSTANCE),
                new UserDefinedSanitizerFactory(new NetworkLogSnapshotMapper(), apm, repository, new InternalLogger()));
        return factory.createSanitizer(flag);
    }

    private static APMNetworkLog log(String url) {
        DefaultAPMNetworkLog log = new DefaultAPMNetworkLog();
        log.setUrl(url);
        return log;
    }

    @Test
    public void instabugRequestsKeepOnlyAllowedQueryKeysAndTheUserListenerRewrites() {
        listener = snapshot -> { snapshot.setUrl(snapshot.getUrl() + "&seen=1"); return snapshot; };
        APMNetworkLog out = (APMNetworkLog) sanitizer(2).sanitize(log("https://" + IBGDomainProvider.getInstabugDomain() + "/api?application_token=t&email=x"));
        assertEquals("https://" + IBGDomainProvider.getInstabugDomain() + "/api?application_token=t&seen=1", out.getUrl());
        // Other hosts and flag 1 keep their queries.
        listener = null;
        assertEquals("https://example.test/a?email=x", ((APMNetworkLog) sanitizer(1).sanitize(log("https://example.test/a?email=x"))).getUrl());
    }

    @Test
    public void userListenerDroppingTheUrlOrTheLogDropsIt() {
        listener = snapshot -> { snapshot.setUrl(null); return snapshot; };
        assertNull(sanitizer(1).sanitize(log("https://example.test/a")));
        listener = snapshot -> null;
        assertNull(sanitizer(1).sanitize(log("https://example.test/a")));
        // A disabled listener hook leaves the log alone.
        listenerEnabled = false;
        assertEquals("https://example.test/a", ((APMNetworkLog) sanitizer(1).sanitize(log("https://example.test/a"))).getUrl());
    }

    @Test
    public void traceHeaderJoinsHashedTokenTimestampAndTraceId() {
        String[] token = {null};
        TokenMappingConfigurations tokens = new TokenMappingConfigurations() {
            public boolean isTokenMappingEnabled() { return false; }
            public void setTokenMappingEnabled(boolean b) { }
            public String getMappedAppToken() { return null; }
            public void setMappedAppToken(String s) { }
            public String getAvailableAppToken() { return token[0]; }
        };
        ExternalNetworkTraceFactory factory = new ExternalNetworkTraceFactory(tokens, apm, () -> 5L, t -> MD5Generator.generateMD5((String) t));
        assertNull(factory.buildTraceHeader(1000L));
        token[0] = "YOUR_INSTABUG_APP_TOKEN";
        ExternalNetworkTraceHeader header = factory.buildTraceHeader(null);
        assertEquals("IBG-TRACE-ID", header.getHeaderKey());
        assertEquals(MD5Generator.generateMD5("YOUR_INSTABUG_APP_TOKEN") + "-5-" + header.getTraceId(), header.getHeaderValue());
        assertTrue(header.getTraceId() >= 1 && header.getTraceId() <= 4294967295L);
    }
}
