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
    /** The keys every init answer carries (the config fetch applies nothing without them). */
    static final String CONFIG = "\"events\":[],\"attributes\":[],\"studies\":[],\"compositeCodeEvents\":[],";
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
        return "{\"clientElementId\":\"" + elementId + "\",\"widgetId\":\"w-" + elementId + "\",\"widgetType\":\"DEFAULT\","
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
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The widget reads its entry from the local store, which the init answer fills after the in-memory copy. */
    private static boolean stored(String elementId) {
        java.util.concurrent.atomic.AtomicBoolean found = new java.util.concurrent.atomic.AtomicBoolean();
        Thread read = new Thread(() -> found.set(SdkConfig.getInstance().getDatabase() != null
                && SdkConfig.getInstance().getDatabase().widgetDataDao().findByClientElementId(elementId) != null));
        read.start();
        try {
            read.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return found.get();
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
        server.answer("POST /sdk/init", "{\"data\":{" + CONFIG + "\"widgets\":[" + widget("home_banner", "Hello {{ user.name | default: \\\"fan\\\" }}") + "]}}")
                .answer("POST /sdk/event/track", "{}").answer("POST /sdk/flow/save-action", "{}");
        plotline.init("key-1", "user-7", server.url());
        settle(() -> stored("home_banner"));

        PlotlineWidget view = views.createViewInstance(themed);
        views.setElementId(view, "home_banner");
        settle(() -> view.getChildCount() > 0);

        assertEquals("Hello fan", findText(view).getText().toString());
        settle(() -> server.requests().stream().anyMatch(r -> r.path.equals("/sdk/flow/save-action")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/sdk/flow/save-action") && r.body.contains("\"actionType\":\"show\"")));
    }

    @Test
    public void storiesWidgetOpensTheTappedStoryAndPagesThroughItsSlides() throws Exception {
        String stories = "{\"clientElementId\":\"home_stories\",\"widgetId\":\"w2\",\"widgetType\":\"STORIES\","
                + "\"content\":{\"storySettings\":{},\"storiesData\":[{\"storyId\":\"st1\",\"thumbnailImg\":\"" + server.url() + "/t.png\",\"storyTitle\":\"Match day\",\"userFilters\":[],"
                + "\"slidesData\":[{\"slideId\":\"a\",\"slideImg\":\"" + server.url() + "/a.png\"},{\"slideId\":\"b\",\"slideImg\":\"" + server.url() + "/b.png\"}]}]}}";
        server.answer("POST /sdk/init", "{" + CONFIG + "\"widgets\":[" + stories + "]}").answer("POST /sdk/event/track", "{}");
        plotline.init("key-1", "user-7", server.url());
        settle(() -> stored("home_stories"));

        PlotlineWidget view = views.createViewInstance(themed);
        views.setElementId(view, "home_stories");
        settle(() -> view.getChildCount() > 0);
        androidx.recyclerview.widget.RecyclerView row = (androidx.recyclerview.widget.RecyclerView) view.getChildAt(0);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 1080, 400);
        assertEquals("Match day", row.getChildAt(0).getContentDescription());
        row.getChildAt(0).performClick();

        android.content.Intent opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        o.StoryViewerActivity story = org.robolectric.Robolectric.buildActivity(o.StoryViewerActivity.class, opened).setup().get();
        assertEquals(0, story.index);
        View page = story.getSupportFragmentManager().getFragments().get(0).getView();
        long t = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 900, 300, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 900, 300, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, story.index);
        story.next();
        assertTrue(story.isFinishing());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void richFlowBuildsItsCarouselVideoAndWebViews() throws Exception {
        String video = node("VIDEO", "", "").replace("\"styles\"", "\"videoSettings\":{\"sourceUrl\":\"" + server.url() + "/clip.mp4\",\"autoPlay\":false},\"styles\"");
        String layout = node("CONTAINER", "", node("CAROUSEL", "", node("TEXT", "One", "") + "," + node("TEXT", "Two", "")) + ","
                + video + "," + node("WEBVIEW", "<html><body>Quiz</body></html>", ""));
        String rich = "{\"clientElementId\":\"promo\",\"widgetId\":\"w3\",\"widgetType\":\"DEFAULT\","
                + "\"widgetStep\":{\"stepRef\":\"s3\",\"targetElementId\":\"promo\",\"layout\":" + layout + "}}";
        server.answer("POST /sdk/init", "{" + CONFIG + "\"widgets\":[" + rich + "]}").answer("POST /sdk/event/track", "{}").answer("POST /sdk/flow/save-action", "{}");
        plotline.init("key-1", "user-7", server.url());
        settle(() -> stored("promo"));

        PlotlineWidget view = views.createViewInstance(themed);
        views.setElementId(view, "promo");
        settle(() -> view.getChildCount() > 0);

        assertEquals(2, find(view, so.plotline.insights.FlowViews.Carousel.CarouselView.class).pageCount);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/clip.mp4")));
        assertEquals(server.url() + "/clip.mp4", o.ViewBuilder.findVideoFlowView(view).story.videoSettings.sourceUrl);
        assertTrue(find(view, so.plotline.insights.FlowViews.WebView.JsWebView.class) != null);
    }

    @Test
    public void flowNamingAUserValueWithoutDefaultIsNotShown() throws Exception {
        server.answer("POST /sdk/init", "{" + CONFIG + "\"widgets\":[" + widget("home_banner", "Hi from {{ user.city }}") + "]}")
                .answer("POST /sdk/event/track", "{}").answer("POST /sdk/flow/save-action", "{}");
        plotline.init("key-1", "user-7", server.url());
        settle(() -> stored("home_banner"));

        PlotlineWidget view = views.createViewInstance(themed);
        views.setElementId(view, "home_banner");
        settle(() -> server.requests().stream().anyMatch(r -> r.path.equals("/sdk/flow/save-action")));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);

        assertNull(view.currentView);
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void widgetKeptInTheLocalStoreShowsWithoutANewInit() throws Exception {
        SdkConfig.getInstance().initDatabase(RuntimeEnvironment.getApplication());
        o.WidgetData row = new o.WidgetData();
        row.clientElementId = "home_banner";
        row.widgetData = "[" + widget("home_banner", "Stored") + "]";
        row.lastUpdated = System.currentTimeMillis();
        Thread store = new Thread(() -> SdkConfig.getInstance().getDatabase().widgetDataDao().insertAll(row));
        store.start();
        store.join();

        PlotlineWidget view = views.createViewInstance(themed);
        views.setElementId(view, "home_banner");
        settle(() -> view.getChildCount() > 0);

        assertEquals("Stored", findText(view).getText().toString());
    }

    @Test
    public void stepMeantForAnotherElementLeavesTheWidgetEmpty() throws Exception {
        String other = widget("home_banner", "Hi").replace("\"targetElementId\":\"home_banner\"", "\"targetElementId\":\"profile\"");
        server.answer("POST /sdk/init", "{" + CONFIG + "\"widgets\":[" + other + "]}").answer("POST /sdk/event/track", "{}").answer("POST /sdk/flow/save-action", "{}");
        plotline.init("key-1", "user-7", server.url());
        settle(() -> stored("home_banner"));

        PlotlineWidget view = views.createViewInstance(themed);
        views.setElementId(view, "home_banner");
        settle(() -> view.currentView != null);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);

        assertEquals(0, view.getChildCount());
        assertNull(findText(view));
    }

    @Test
    public void carouselWhoseStartPageIsPastItsPagesTurnsWithoutIndicators() {
        o.FlowNode node = new o.FlowNode();
        node.children.add(new o.FlowNode());
        node.children.add(new o.FlowNode());
        node.carouselSettings.selectedIndex = 2;
        java.util.ArrayList<View> pages = new java.util.ArrayList<>(java.util.Arrays.asList(new TextView(RuntimeEnvironment.getApplication()), new TextView(RuntimeEnvironment.getApplication())));
        so.plotline.insights.FlowViews.Carousel.CarouselView carousel = new so.plotline.insights.FlowViews.Carousel.CarouselView(RuntimeEnvironment.getApplication(), node, pages);

        carousel.viewPager.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(1080, 400));
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(carousel);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        carousel.viewPager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, carousel.viewPager.getCurrentItem());
        assertEquals(Boolean.FALSE, carousel.scrollInProgress);
    }

    @Test
    public void webViewShowsMarkupWhoseHtmlTagHasAttributesAsAPage() {
        o.FlowNode node = new o.FlowNode();
        node.content = "<html lang=\"en\"><body>Quiz</body></html>";
        so.plotline.insights.FlowViews.WebView.JsWebView web = new so.plotline.insights.FlowViews.WebView.JsWebView(RuntimeEnvironment.getApplication(), node, null);

        assertNull(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals(node.content, org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void videoWhoseSettingsTurnAutoplayOffIsPreparedButNotStarted() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (boolean autoPlay : new boolean[] {false, true}) {
            o.FlowNode story = new o.FlowNode();
            story.videoSettings.sourceUrl = server.url() + "/clip.mp4";
            story.videoSettings.autoPlay = autoPlay;
            so.plotline.insights.FlowViews.VideoFlowView video = new so.plotline.insights.FlowViews.VideoFlowView(app, story, null, new o.FlowContext(new org.json.JSONObject()));
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app, video.videoView.videoUri),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
            video.videoView.onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1080, 600);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

            assertEquals(autoPlay ? org.robolectric.shadows.ShadowMediaPlayer.State.STARTED : org.robolectric.shadows.ShadowMediaPlayer.State.PREPARED,
                    org.robolectric.Shadows.shadowOf(video.videoView.mediaPlayer).getState());
            assertEquals(autoPlay, video.videoView.isVideoPlaying());
        }
    }
}
