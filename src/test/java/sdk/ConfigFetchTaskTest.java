package sdk;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import o.SdkConfig;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTaskTest {
    private static final String REQUIRED = "\"events\":[\"match_opened\"],\"attributes\":[\"plan\"],\"studies\":[],\"compositeCodeEvents\":[]";
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        SdkConfig.instance = null;
        server = StandInServer.start(0);
        server.answer("POST /sdk/event/track", "{}").answer("POST /sdk/flow/save-action", "{}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (SdkConfig.getInstance().getJourneyDecisionTask() != null) SdkConfig.getInstance().getJourneyDecisionTask().shutdown();
        server.stop();
    }

    private void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private boolean sent(String path, String text) {
        return server.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(text));
    }

    @Test
    public void initAppliesTheServersConfig() throws Exception {
        server.answer("POST /sdk/init", "{\"data\":{" + REQUIRED + ",\"metricEvents\":[\"deposit\"],\"flows\":[{\"flowId\":\"f1\"}]}}");
        SdkConfig.initializeWithBaseUrl(activity, "key-1", "user-7", server.url());
        settle(() -> sent("/sdk/event/track", "Default: App Open"));

        assertTrue(SdkConfig.getInstance().configLoaded);
        assertTrue(SdkConfig.getInstance().getTrackedEvents().contains("deposit"));
        assertTrue(SdkConfig.getInstance().getStoryCache().entries.containsKey("f1"));
    }

    @Test
    public void journeyDecisionIsReportedByItsConditionRule() throws Exception {
        String plan = "{\"type\":\"ATTRIBUTE\",\"key\":\"plan\",\"operator\":\"EQUALS\",\"value\":\"gold\"}";
        String joinedTwice = "{\"type\":\"EVENT\",\"key\":\"contest_joined\",\"aggregate\":\"COUNT\",\"operator\":\"GREATER_THAN_OR_EQUALS\",\"value\":\"2\"}";
        String and = "{\"type\":\"OPERATOR\",\"operator\":\"AND\"}";
        String steps = "[{\"stepId\":\"d1\",\"type\":\"DECISION\",\"conditions\":[" + plan + "," + joinedTwice + "," + and + "]},"
                + "{\"stepId\":\"d2\",\"type\":\"DECISION\",\"conditions\":[" + plan.replace("gold", "silver") + "]}]";
        server.answer("POST /sdk/init", "{" + REQUIRED + ",\"decisionTaskInterval\":2,\"journeys\":[{\"journeyId\":\"j1\",\"steps\":" + steps + "}]}");
        SdkConfig.initializeWithBaseUrl(activity, "key-1", "user-7", server.url());
        settle(() -> SdkConfig.getInstance().configLoaded);
        SdkConfig.identifyUser(new JSONObject().put("plan", "gold"));
        SdkConfig.trackEvent("contest_joined");
        SdkConfig.trackEvent("contest_joined");
        settle(() -> sent("/sdk/flow/save-action", "\"flowId\":\"d1\"") && sent("/sdk/flow/save-action", "\"flowId\":\"d2\""));

        assertTrue(server.requests().stream().anyMatch(r -> r.body.contains("\"flowId\":\"d1\"") && r.body.contains("\"actionType\":\"decision\"")
                && r.body.contains("\"action\":\"yes\"") && r.body.contains("\"journeyId\":\"j1\"")));
        assertTrue(server.requests().stream().anyMatch(r -> r.body.contains("\"flowId\":\"d2\"") && r.body.contains("\"action\":\"no\"")));
        assertTrue(SdkConfig.getInstance().getJourneyDecisionTask().pending.isEmpty());
    }
}
