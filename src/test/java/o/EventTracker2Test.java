package o;

import static org.junit.Assert.assertTrue;
import static stubs.server.Wait.waitFor;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.server.CollectedEvents;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventTracker2Test {
    /** A batch whose upload fails (the connection drops) is sent again on a later flush. */
    @Test
    public void batchWhoseUploadFailsIsSentAgain() throws Exception {
        AtomicBoolean down = new AtomicBoolean(true);
        StandInServer server = StandInServer.start(0).register("/events/batch", request -> {
            if (down.get()) {
                throw new IOException("connection dropped");
            }
            return StandInServer.Reply.json(200, "{}");
        });
        try {
            UncaughtHandler.install();
            Application app = RuntimeEnvironment.getApplication();
            CollectedEvents.forgetTracker();
            EventTracker2.Companion.initWithBaseUrl(app, e -> { }, server.url() + "/events/");
            EventTracker2.Companion.setDispatchLevel(1);
            EventTracker2.Companion.trackEvent("Lost", Collections.emptyMap());
            waitFor(() -> !server.requests().isEmpty());
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            down.set(false);
            int failed = server.requests().size();
            // The batcher's timed flush comes every 10 s: the clock moves on a second a step.
            for (int i = 0; i < 30 && server.requests().size() == failed; i++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Thread.sleep(100);
            }
            assertTrue(server.requests().size() > failed
                    && server.requests().get(failed).body.contains("\"Lost\""));
        } finally {
            server.stop();
        }
    }
}
