package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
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
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void trackedEventOpensTheServersFlowAndItsButtonReportsTheAction() throws Exception {
        Dialog dialog = trackAndAwaitMessage(modal("END"));
        assertTrue(dialog instanceof ModalDialog);
        assertNotNull(findText(dialog.getWindow().getDecorView(), "Welcome to the contest"));

        findText(dialog.getWindow().getDecorView(), "Got it").performClick();
        settle(() -> server.requests().stream().anyMatch(r -> r.body.contains("\"actionType\":\"click\"")));

        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/sdk/flow/save-action")
                && r.body.contains("\"actionType\":\"click\"") && r.body.contains("\"flowId\":\"f1\"") && r.body.contains("\"isCompleted\":true")));
        assertFalse(dialog.isShowing());
        assertFalse(SdkConfig.getInstance().isBusy());
    }
}
