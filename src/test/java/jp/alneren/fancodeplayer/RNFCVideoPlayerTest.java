package jp.alneren.fancodeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.alneren.video.session.VideoSessionState;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.gson.JsonObject;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import common.ReactSetup;
import o.ModulePackage;
import o.VideoSessionManager;
import stubs.server.CollectedEvents;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

@RunWith(RobolectricTestRunner.class)
public class RNFCVideoPlayerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ReactApplicationContext reactContext = new ReactApplicationContext(app);
    /** What the view sent to JS: event name and payload. */
    private final List<Map.Entry<String, ReadableMap>> jsEvents = new CopyOnWriteArrayList<>();
    private StandInServer server;
    private RNFCVideoPlayerManager manager;
    private RNFCVideoPlayer view;

    /** Before the first application: the app's tracker reads the collector's URL once, when it is made. */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.shared();
    }

    @Before
    public void setUp() throws Exception {
        UncaughtHandler.install();
        // The view re-posts a frame callback every frame: frames must follow the clock.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        server = StandInServer.shared();
        server.reset();
        for (ViewManager m : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createViewManagers(reactContext)) {
            if ("RNFCVideoPlayer".equals(m.getName())) {
                manager = (RNFCVideoPlayerManager) m;
            }
        }
        RCTEventEmitter emitter = new RCTEventEmitter() {
            @Override
            public void receiveEvent(int targetTag, String eventName, WritableMap event) {
                jsEvents.add(Map.entry(eventName, event));
            }

            @Override
            public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
            }
        };
        ThemedReactContext themed = new ThemedReactContext(reactContext, app) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                return jsInterface.cast(emitter);
            }
        };
        view = manager.createViewInstance(themed);
    }

    @Test
    public void playsAStandInServerClipFromTheRnSource() {
        server.answer("GET /media/clip.wav", 200, silentWav());
        manager.setSource(view, JavaOnlyMap.of("url", server.url() + "/media/clip.wav", "videoId", "v1"));
        manager.setPaused(view, false);

        waitFor(() -> sent("ready") != null && playingOrEnded());
        assertEquals(VideoSessionState.PLAYING, VideoSessionManager.getController(view.getVideoSource()).getSessionState());
        for (String event : new String[] {"UrlPrepared", "didSetVideo", "video_loaded", "progress"}) {
            assertTrue(event, sent(event) != null);
        }
        assertTrue(server.requests().stream().anyMatch(r -> r.method.equals("GET") && r.path.equals("/media/clip.wav")));
    }

    /** The session's analytics (core.VideoAnalyticsManager) report the start through the app's tracker. */
    @Test
    public void playbackStartsAVideoAnalyticsSessionAtTheCollector() {
        server.answer("GET /media/clip.wav", 200, silentWav());
        CollectedEvents.startTracker(server);
        manager.setSource(view, JavaOnlyMap.of("url", server.url() + "/media/clip.wav", "videoId", "v3",
                "contextParams", JavaOnlyMap.of("userId", "42", "contentName", "Final")));
        manager.setPaused(view, false);

        waitFor(this::playingOrEnded);
        JsonObject started = CollectedEvents.await(server, 0, "videoSessionStarted");
        assertNotNull("no videoSessionStarted at the collector; sent to JS: " + jsEvents, started);
        assertEquals("Final", started.get("contentName").getAsString());
        // A logged-in user is the Conviva viewer.
        assertEquals("42", started.get("viewerId").getAsString());
        assertTrue(started.get("fcVideoSessionId").getAsString().startsWith("android-"));
        assertEquals("startAnalyticsSession", started.get("eventFlow").getAsString());
    }

    @Test
    public void threeRefusedKeepAlivesEndTheSessionWithInvalidSession() {
        server.answer("GET /media/clip.wav", 200, silentWav());
        server.answer("PUT /sessionmanagement/sessions/", 460, "{}");
        server.answer("DELETE /sessionmanagement/sessions/", 200, "{}");
        manager.setSource(view, JavaOnlyMap.of("url", server.url() + "/media/clip.wav", "videoId", "v2",
                "contextParams", JavaOnlyMap.of("userId", "u7"),
                "session", JavaOnlyMap.of("baseUrl", server.url(), "sessionId", "s-1", "ttl", 3)));
        assertEquals("s-1", prefs().getString("SESSION_ID_KEY", null));

        waitFor(() -> sent("onError") != null && count("DELETE") == 1);
        ReadableMap error = sent("onError");
        assertEquals("INVALID_SESSION", error.getString("errorCode"));
        assertEquals("CSL_DEFAULT_RETRY_ERROR", error.getString("retryType"));
        assertEquals(3, count("PUT"));
        assertTrue(lastBody("PUT").contains("\"sessionId\":\"s-1\"") && lastBody("PUT").contains("\"userId\":\"u7\""));
        waitFor(() -> !prefs().contains("SESSION_ID_KEY"));
        assertNull(prefs().getString("SESSION_ID_KEY", null));
        assertFalse(view.isSessionActive());
    }

    /** A ttl of 2 s still leaves 2 s between keep-alives. */
    @Test
    public void aShortTtlKeepsAPauseBetweenKeepAlives() {
        server.answer("GET /media/clip.wav", 200, silentWav());
        server.answer("PUT /sessionmanagement/sessions/", 200, "{}");
        server.answer("DELETE /sessionmanagement/sessions/", 200, "{}");
        manager.setSource(view, JavaOnlyMap.of("url", server.url() + "/media/clip.wav", "videoId", "v4",
                "contextParams", JavaOnlyMap.of("userId", "u8"),
                "session", JavaOnlyMap.of("baseUrl", server.url(), "sessionId", "s-2", "ttl", 2)));

        waitFor(() -> count("PUT") >= 1);
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        long puts = count("PUT");
        view.onHostDestroy();
        assertEquals(1, puts);
    }

    /** A new source leaves the earlier, paused source's player paused. */
    @Test
    public void aNewSourceLeavesTheEarlierPausedPlayerPaused() {
        server.answer("GET /media/clip.wav", 200, silentWav());
        manager.setSource(view, JavaOnlyMap.of("url", server.url() + "/media/clip.wav", "videoId", "v5"));
        ExoPlayer first = (ExoPlayer) VideoSessionManager.getSession(view.getVideoSource()).getPlayerView().getPlayer();
        manager.setSource(view, JavaOnlyMap.of("url", server.url() + "/media/clip.wav", "videoId", "v6"));
        assertFalse(first.getPlayWhenReady());
    }

    /**
     * The stand-in audio track takes each write at once, so on a busy machine the short clip may have played to its
     * end ("end" sent) before the first check.
     */
    private boolean playingOrEnded() {
        return view.isPlaying() || sent("end") != null;
    }

    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE);
    }

    private ReadableMap sent(String name) {
        for (Map.Entry<String, ReadableMap> e : jsEvents) {
            if (e.getKey().equals(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    private long count(String method) {
        return server.requests().stream().filter(r -> r.method.equals(method)).count();
    }

    private String lastBody(String method) {
        String body = null;
        for (StandInServer.Request r : server.requests()) {
            if (r.method.equals(method)) {
                body = r.body;
            }
        }
        return body;
    }

    /** Runs the main looper (player callbacks) while loads and keep-alives run on their threads. */
    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; sent to JS: " + jsEvents);
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * About ten seconds (77,824 samples) of 8 kHz mono 8-bit PCM; every header byte is ASCII so it travels as text.
     */
    private static String silentWav() {
        StringBuilder wav = new StringBuilder("RIFF").append(le(36 + 77824)).append("WAVEfmt ").append(le(16))
                .append((char) 1).append((char) 0).append((char) 1).append((char) 0)
                .append(le(8000)).append(le(8000)).append((char) 1).append((char) 0).append((char) 8).append((char) 0)
                .append("data").append(le(77824));
        for (int i = 0; i < 77824; i++) {
            wav.append((char) 0x7f);
        }
        return wav.toString();
    }

    private static String le(int v) {
        return "" + (char) (v & 0xff) + (char) ((v >> 8) & 0xff) + (char) ((v >> 16) & 0xff) + (char) ((v >> 24) & 0xff);
    }
}
