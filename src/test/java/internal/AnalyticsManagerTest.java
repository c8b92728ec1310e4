package internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
    @Test
    public void trackedEventIsUploadedWithDeviceParams() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("POST /contentListener", "{}");
        AnalyticsManager.Companion.init(RuntimeEnvironment.getApplication());
        AnalyticsManager.Companion.trackEvent("PaymentOptionSelected", Collections.singletonMap("instrument", "UPI"));
        StandInServer.Request sent = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            Thread.sleep(50);
            for (StandInServer.Request r : server.requests()) {
                if ("/contentListener".equals(r.path)) {
                    sent = r;
                }
            }
        }
        assertEquals("POST", sent.method);
        assertTrue(sent.body, sent.body.contains("\"name\":\"PaymentOptionSelected\""));
        assertTrue(sent.body.contains("\"instrument\":\"UPI\""));
        assertTrue(sent.body.contains("\"osName\":\"Android\""));
    }
}
