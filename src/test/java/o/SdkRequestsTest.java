package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SdkRequestsTest {
    private static final String CONFIG = "{\"data\":{\"events\":[],\"attributes\":[],\"studies\":[],\"compositeCodeEvents\":[],"
            + "\"flows\":[{\"flowId\":\"f1\",\"journeyId\":\"j1\"}]}}";
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        SdkConfig.instance = null;
        server = StandInServer.start(0);
        server.answer("POST /sdk/init", CONFIG).answer("POST /sdk/event/track", "{}").answer("POST /sdk/campaign/trigger", "{}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private long count(String path, String text) {
        return server.requests().stream().filter(r -> r.path.equals(path) && r.body.contains(text)).count();
    }

    @Test
    public void initIdentifiesTheUserAndTheNextInitSendsBackTheKeptAnswer() throws Exception {
        SdkConfig.initializeWithBaseUrl(activity, "key-1", "user-7", server.url());
        settle(() -> SdkConfig.getInstance().configLoaded);
        SdkConfig.getInstance().setConfigLoaded(false);
        SdkConfig.initializeWithBaseUrl(activity, "key-1", "user-7", server.url());
        settle(() -> SdkConfig.getInstance().configLoaded);

        StandInServer.Request second = server.requests().stream().filter(r -> r.path.equals("/sdk/init")).skip(1).findFirst().get();
        assertTrue(second.query.contains("api-key=key-1") && second.query.contains("ref-id=user-7") && second.query.contains("platform=NATIVE"));
        assertTrue(second.body.contains("oldResponseBody") && second.body.contains("j1"));
    }

    @Test
    public void flowActionCachesTheNextFlowAndTracksTheActionWithItsJourney() throws Exception {
        server.answer("POST /sdk/flow/save-action", "{\"data\":{\"nextFlow\":{\"flowId\":\"f2\"}}}");
        SdkConfig.initializeWithBaseUrl(activity, "key-1", "user-7", server.url());
        settle(() -> SdkConfig.getInstance().configLoaded);

        SdkRequests.trackFlowAction("f1", "s1", "j1", "click", "b1", true);
        settle(() -> SdkConfig.getInstance().getStoryCache().campaignsById.containsKey("f2") && count("/sdk/event/track", "Plotline Flow Action") > 0);

        assertEquals(1, count("/sdk/flow/save-action", "\"isCompleted\":true"));
        assertEquals(1, count("/sdk/event/track", "\"journeyId\":\"j1\""));
    }
}
