package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;

import com.app.dream11Pro.R;
import com.facebook.react.bridge.ReactApplicationContext;
import com.reactnativeplotline.RNPlotline;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlotlineReactPackageTest {
    private StandInServer server;
    private RNPlotline plotline;

    @Before
    public void setUp() throws Exception {
        SdkConfig.instance = null;
        server = StandInServer.start(0);
        ReactApplicationContext react = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        plotline = (RNPlotline) new PlotlineReactPackage().createNativeModules(react).get(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initRegistersWithTheServerThenSendsEventsTrackedBefore() throws Exception {
        server.answer("POST /sdk/init", "{\"events\":[],\"attributes\":[],\"studies\":[],\"compositeCodeEvents\":[]}").answer("POST /sdk/event/track", "{}");
        plotline.track("match_opened");
        plotline.init("key-1", "user-7", server.url());

        List<StandInServer.Request> requests = server.requests();
        for (int i = 0; i < 200 && requests.stream().noneMatch(r -> r.path.equals("/sdk/event/track") && r.body.contains("match_opened")); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            requests = server.requests();
        }
        assertEquals("/sdk/init", requests.get(0).path);
        assertTrue(requests.get(0).query.contains("api-key=key-1") && requests.get(0).query.contains("ref-id=user-7"));
        assertTrue(requests.stream().anyMatch(r -> r.path.equals("/sdk/event/track") && r.body.contains("match_opened")));
        assertNotNull(SdkConfig.getInstance().getDatabase());
    }

    @Test
    public void failedInitKeepsEventsBuffered() throws Exception {
        server.answer("POST /sdk/init", 500, "{}");
        plotline.init("key-1", "user-7", server.url());
        for (int i = 0; i < 100 && server.requests().isEmpty(); i++) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        plotline.track("after_failure");
        assertEquals(1, SdkConfig.getInstance().getEventBuffer().size());
    }

    @Test
    public void mockStudyShowsItsSampleQuestion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkConfig.showMockStudy(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        LinearLayout options = dialog.findViewById(R.id.options_layout);
        assertEquals(4, options.getChildCount());
        options.getChildAt(1).performClick();
        assertEquals("[question123 [option2]]", ((StudyDialog) dialog).answers.toString());
    }
}
