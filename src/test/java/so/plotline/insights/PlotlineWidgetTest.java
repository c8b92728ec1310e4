package so.plotline.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.reactnativeplotline.PlotlineViewManager;
import com.reactnativeplotline.RNPlotline;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import o.PlotlineReactPackage;
import o.SdkConfig;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlotlineWidgetTest {
    private StandInServer server;
    private RNPlotline plotline;
    private PlotlineViewManager views;
    private ThemedReactContext themed;

    static String node(String type, String value, String children) {
        return "{\"offsetX\":0,\"offsetY\":0,\"margin\":[0,0,0,0],\"padding\":[4,4,4,4],\"width\":-1,\"height\":0,"
                + "\"alignX\":\"CENTER\",\"alignY\":\"CENTER\",\"layoutDirection\":\"VERTICAL\",\"value\":\"" + value + "\","
                + "\"layoutType\":\"" + type + "\",\"layoutWeight\":1,\"layouts\":[" + children + "],\"styles\":{\"textColor\":\"#222222\"}}";
    }

    static String widget(String elementId, String text) {
        return "{\"clientElementId\":\"" + elementId + "\",\"widgetId\":\"w-" + elementId + "\",\"widgetType\":\"DEFAULT\",\"defaultStep\":{\"active\":true},"
                + "\"widgetStep\":{\"stepRef\":\"s1\",\"targetElementId\":\"" + elementId + "\",\"layout\":"
                + node("CONTAINER", "", node("TEXT", text, "")) + "}}";
    }

    @Before
    public void setUp() throws Exception {
        SdkConfig.instance = null;
        PlotlineWidget.shownElements.clear();
        server = StandInServer.start(0);
        ReactApplicationContext react = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        PlotlineReactPackage pkg = new PlotlineReactPackage();
        plotline = (RNPlotline) pkg.createNativeModules(react).get(0);
        views = (PlotlineViewManager) pkg.createViewManagers(react).get(0);
        themed = new ThemedReactContext(react, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void widgetFetchedAtInitShowsInItsHostViewWithPlaceholderFilled() throws Exception {
        server.answer("POST /sdk/init", "{\"data\":{\"widgets\":[" + widget("home_banner", "Hello {{ user.name | default: \\\"fan\\\" }}") + "]}}")
                .answer("POST /sdk/event/track", "{}").answer("POST /sdk/flow/save-action", "{}");
        plotline.init("key-1", "user-7", server.url());
        settle(() -> SdkConfig.getInstance().widgetData.containsKey("home_banner"));

        PlotlineWidget view = views.createViewInstance(themed);
        views.setElementId(view, "home_banner");
        settle(() -> view.getChildCount() > 0);

        assertEquals("Hello fan", findText(view).getText().toString());
        settle(() -> server.requests().stream().anyMatch(r -> r.path.equals("/sdk/flow/save-action")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/sdk/flow/save-action") && r.body.contains("\"actionType\":\"show\"")));
    }

    @Test
    public void stepMeantForAnotherElementLeavesTheWidgetEmpty() throws Exception {
        String other = widget("home_banner", "Hi").replace("\"targetElementId\":\"home_banner\"", "\"targetElementId\":\"profile\"");
        server.answer("POST /sdk/init", "{\"widgets\":[" + other + "]}").answer("POST /sdk/event/track", "{}").answer("POST /sdk/flow/save-action", "{}");
        plotline.init("key-1", "user-7", server.url());
        settle(() -> SdkConfig.getInstance().widgetData.containsKey("home_banner"));

        PlotlineWidget view = views.createViewInstance(themed);
        views.setElementId(view, "home_banner");
        settle(() -> view.currentView != null);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);

        assertEquals(0, view.getChildCount());
        assertNull(findText(view));
    }
}
