package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MessageManagerTest {
    private StandInServer server;
    private Activity activity;

    static String node(String type, String value, String extra, String children) {
        return "{\"offsetX\":0,\"offsetY\":0,\"margin\":[0,0,0,0],\"padding\":[4,4,4,4],\"width\":-1,\"height\":0,"
                + "\"alignX\":\"CENTER\",\"alignY\":\"CENTER\",\"layoutDirection\":\"VERTICAL\",\"value\":\"" + value + "\","
                + "\"layoutType\":\"" + type + "\",\"layoutWeight\":1,\"layouts\":[" + children + "]," + extra + "\"styles\":{\"textColor\":\"#222222\"}}";
    }

    static String modal(String action) {
        String button = node("BUTTON", "Got it", "\"onAction\":{\"action\":\"" + action + "\",\"effect\":\"\",\"target\":\"\",\"platform\":\"ANDROID\"},", "");
        return "{\"flowId\":\"f1\",\"stepRef\":\"s1\",\"journeyId\":\"j1\",\"displayType\":\"MODAL\",\"layout\":"
                + node("CONTAINER", "", "", node("TEXT", "Welcome to the contest", "", "") + "," + button) + "}";
    }

    String floater() {
        String image = node("IMAGE", server.url() + "/p.png", "\"onAction\":{\"action\":\"END\",\"effect\":\"open\",\"target\":\"\",\"platform\":\"ANDROID\"},", "")
                .replace("\"width\":-1,\"height\":0", "\"width\":80,\"height\":80");
        return "{\"flowId\":\"f2\",\"stepRef\":\"s2\",\"displayType\":\"FLOATER\",\"layout\":"
                + node("CONTAINER", "", "\"floaterSettings\":{\"showIcon\":false},", image + "," + image).replace("\"alignX\":\"CENTER\"", "\"alignX\":\"START\"") + "}";
    }

    @Before
    public void setUp() throws Exception {
        SdkConfig.instance = null;
        MessageManager.instance = null;
        server = StandInServer.start(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Dialog trackAndAwaitMessage(String flow) throws Exception {
        server.answer("POST /sdk/init", "{}").answer("POST /sdk/event/track", "{}").answer("POST /sdk/flow/save-action", "{}")
                .answer("POST /sdk/campaign/trigger", "{\"data\":{\"flows\":[" + flow + "]}}");
        SdkConfig.initializeWithBaseUrl(activity, "key-1", "user-7", server.url());
        settle(() -> SdkConfig.getInstance().getInitialized());
        SdkConfig.trackEvent("contest_joined");
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The flow's own action events are tracked too: they trigger nothing more.
        server.answer("POST /sdk/campaign/trigger", "{\"data\":{\"flows\":[]}}");
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void trackedEventOpensTheServersFlowAndItsButtonReportsTheAction() throws Exception {
        Dialog dialog = trackAndAwaitMessage(modal("END"));
        assertTrue(dialog instanceof ModalDialog);
        assertNotNull(findText(dialog.getWindow().getDecorView(), "Welcome to the contest"));

        findText(dialog.getWindow().getDecorView(), "Got it").performClick();
        settle(() -> server.requests().stream().anyMatch(r -> r.path.equals("/sdk/flow/save-action") && r.body.contains("\"actionType\":\"click\"")));

        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/sdk/flow/save-action")
                && r.body.contains("\"actionType\":\"click\"") && r.body.contains("\"flowId\":\"f1\"") && r.body.contains("\"isCompleted\":true")));
        assertFalse(dialog.isShowing());
        assertFalse(SdkConfig.getInstance().isBusy());
    }

    @Test
    public void messageShownWithoutCallbacksIsReportedAsViewed() throws Exception {
        trackAndAwaitMessage(modal("END"));
        settle(() -> server.requests().stream().anyMatch(r -> r.body.contains("\"actionType\":\"view\"")));

        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/sdk/flow/save-action") && r.body.contains("\"actionType\":\"view\"")));
    }

    @Test
    public void redirectButtonHandsItsLinkToTheRegisteredExecuteHandler() throws Exception {
        Dialog dialog = trackAndAwaitMessage(modal("REDIRECT").replace("\"target\":\"\"", "\"target\":\"dream11://contest/42\""));
        List<String> links = new ArrayList<>();
        SdkConfig.getInstance().setExecuteHandler(new ExecuteHandler() {
            @Override
            public void onRedirect(String link) {
                links.add(link);
            }
        });

        findText(dialog.getWindow().getDecorView(), "Got it").performClick();
        settle(() -> server.requests().stream().anyMatch(r -> r.path.equals("/sdk/flow/save-action") && r.body.contains("\"actionType\":\"click\"")));

        assertEquals(List.of("dream11://contest/42"), links);
    }

    @Test
    public void cancelledMessageRunsItsLayoutsFallbackAndReportsNoClick() throws Exception {
        String fallback = "\"onAction\":{\"action\":\"TRACK_EVENT\",\"effect\":\"\",\"target\":\"{\\\"eventName\\\":\\\"welcome_closed\\\"}\",\"platform\":\"ANDROID\"},";
        Dialog dialog = trackAndAwaitMessage(modal("END").replace("\"layoutType\":\"CONTAINER\",", "\"layoutType\":\"CONTAINER\"," + fallback));

        dialog.cancel();
        settle(() -> server.requests().stream().anyMatch(r -> r.body.contains("welcome_closed")));

        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/sdk/event/track") && r.body.contains("welcome_closed")));
        assertFalse(server.requests().stream().anyMatch(r -> r.body.contains("\"actionType\":\"click\"")));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void floatingWidgetDocksAtItsSideAndATapOnItsImageReportsTheAction() throws Exception {
        Dialog dialog = trackAndAwaitMessage(floater());
        assertTrue(dialog instanceof so.plotline.insights.FlowViews.FlowDialog);
        so.plotline.insights.FlowViews.FlowDialog widget = (so.plotline.insights.FlowViews.FlowDialog) dialog;
        assertFalse(widget.dockedRight);

        View first = widget.container.getChildAt(0);
        long t = android.os.SystemClock.uptimeMillis();
        first.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        first.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        settle(() -> server.requests().stream().anyMatch(r -> r.body.contains("\"actionType\":\"click\"")));

        assertTrue(server.requests().stream().anyMatch(r -> r.body.contains("\"actionType\":\"click\"") && r.body.contains("\"action\":\"open\"")));
        assertFalse(widget.isShowing());
    }

    @Test
    public void bottomSheetWithRoundedCornersAndNoBackgroundColourIsBuilt() throws Exception {
        FlowContext sheet = new FlowContext(new org.json.JSONObject("{\"flowId\":\"f3\",\"displayType\":\"BOTTOMSHEET\",\"layout\":"
                + node("TEXT", "Pick a team", "", "").replace("\"styles\":{", "\"styles\":{\"cornerRadius\":12,") + "}"));

        OverlayDialog dialog = OverlayDialog.create(activity, sheet, null);
        assertNotNull(findText(dialog.getWindow().getDecorView(), "Pick a team"));
    }
}
