package analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import o.SdkConfig;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IdentifyTaskTest {

    /** An identify before the SDK is ready waits for init, then registers the keys the config lacks and sends $identify. */
    @Test
    public void identifyBeforeInitRunsOnceTheSdkIsReady() throws Exception {
        SdkConfig.instance = new SdkConfig();
        StandInServer server = StandInServer.start(0);
        try {
            server.answer("POST /sdk/init", "{\"events\":[],\"attributes\":[\"plan\"],\"studies\":[],\"compositeCodeEvents\":[],"
                    + "\"shouldRegisterAttributesEvents\":true,\"metricEventsType\":\"ALL\",\"maxEventsBatch\":1}")
                    .answer("POST /sdk/event/track", "{}").answer("POST /sdk/attribute/register", "{}");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            SdkConfig.identifyUser(new JSONObject().put("plan", "gold").put("city", "Pune"));
            SdkConfig.initializeWithBaseUrl(activity, "key-1", "user-7", server.url());
            for (int i = 0; i < 400 && !(sent(server, "/sdk/event/track", "Pune") && sent(server, "/sdk/attribute/register", "city")); i++) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }

            assertTrue(sent(server, "/sdk/event/track", "$identify"));
            assertTrue(sent(server, "/sdk/attribute/register", "city"));
            assertFalse(sent(server, "/sdk/attribute/register", "plan"));
        } finally {
            server.stop();
        }
    }

    private static boolean sent(StandInServer server, String path, String text) {
        return server.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(text));
    }
}
