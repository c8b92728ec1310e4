package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.app.dream11.core.factory.ServiceFactory;

import o.EventServices;
import o.EventTracker2;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The stand-in collector's batch uploads (POST /events/batch), as the app's event tracker sends them. */
public final class CollectedEvents {
    private CollectedEvents() {
    }

    /** Forgets the tracker an earlier test's application made (one per process), so this test's start makes its own. */
    public static void forgetTracker() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = o.EventTracker2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Starts the app (a lazy application) with its analytics client, so that the app's one tracker exists before it
     * is set to send each event on its own (dispatch level 1); the collector answers batch uploads. The tracker chains
     * to the process's uncaught-exception handler, so one is installed first. The client.
     */
    public static EventServices startTracker(StandInServer server) {
        UncaughtHandler.install();
        server.answer("POST /events/batch", "{}");
        RuntimeEnvironment.getApplication();
        EventServices client = ServiceFactory.getInstance().getServices().getAnalyticsClient();
        EventTracker2.Companion.setDispatchLevel(1);
        return client;
    }

    /**
     * Waits for an event named {@code eventName} in a batch posted after the first {@code from} requests; its
     * props, or null. The app's tracker (common.EventBatcher, one per process) sends a batch when it holds a full
     * one or when its dispatch interval passes (3 s, PerfEventTracker's default), timed on Robolectric's clock.
     * It still holds events tracked earlier in the process (the app start's, earlier tests'), and those go first,
     * one per send at dispatch level 1: so each step moves the main looper's clock one dispatch interval, has the
     * batcher flush what it holds, then gives that send real time to arrive (at most 40 intervals).
     */
    public static JsonObject await(StandInServer server, int from, String eventName) {
        return await(server, from, eventName, props -> true);
    }

    /** As above, for the first such event whose props {@code match} (an earlier test's event of that name is passed over). */
    public static JsonObject await(StandInServer server, int from, String eventName, java.util.function.Predicate<JsonObject> match) {
        for (int interval = 0; ; interval++) {
            JsonObject found = find(server, from, eventName, match);
            if (found != null || interval == 40) {
                return found;
            }
            long sent = uploads(server);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            flushQueue();
            long end = System.currentTimeMillis() + 2_000;
            while (uploads(server) == sent && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /**
     * Has the app's batcher send all it holds at once (its flush, as when the app leaves the foreground), so that a
     * slow machine's backlog or timing does not hold the awaited event back.
     */
    private static void flushQueue() {
        try {
            java.lang.reflect.Field instance = EventTracker2.class.getDeclaredField("instance");
            instance.setAccessible(true);
            Object tracker = instance.get(null);
            if (tracker != null) {
                java.lang.reflect.Field dispatcher = EventTracker2.class.getDeclaredField("eventDispatcher");
                dispatcher.setAccessible(true);
                ((common.EventBatcher) dispatcher.get(tracker)).flush();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Batch uploads so far: the app's other requests (fetches its start retries as the clock moves) end no wait. */
    private static long uploads(StandInServer server) {
        return server.requests().stream().filter(r -> r.path.equals("/events/batch")).count();
    }

    private static JsonObject find(StandInServer server, int from, String eventName, java.util.function.Predicate<JsonObject> match) {
        List<StandInServer.Request> requests = server.requests();
        for (StandInServer.Request r : requests.subList(Math.min(from, requests.size()), requests.size())) {
            if (!r.path.equals("/events/batch")) continue;
            for (JsonElement e : JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("batch")) {
                if (e.getAsJsonObject().get("eventName").getAsString().equals(eventName) && match.test(e.getAsJsonObject().getAsJsonObject("props"))) {
                    return e.getAsJsonObject().getAsJsonObject("props");
                }
            }
        }
        return null;
    }
}
