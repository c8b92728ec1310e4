package internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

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
        List<StandInServer.Request> sent = server.requests();
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            Thread.sleep(50);
            sent = server.requests();
        }
        assertEquals(1, sent.size());
        assertEquals("/contentListener", sent.get(0).path);
        assertTrue(sent.get(0).body, sent.get(0).body.contains("\"name\":\"PaymentOptionSelected\""));
        assertTrue(sent.get(0).body.contains("\"instrument\":\"UPI\""));
        assertTrue(sent.get(0).body.contains("\"osName\":\"Android\""));
    }
}
