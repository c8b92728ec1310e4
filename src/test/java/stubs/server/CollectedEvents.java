package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** The stand-in collector's batch uploads (POST /events/batch), as the app's event tracker sends them. */
public final class CollectedEvents {
    private CollectedEvents() {
    }

    /**
     * Waits up to 30 s (moving the main looper's clock) for an event named {@code eventName} in a batch
     * posted after the first {@code from} requests; its props, or null.
     */
    public static JsonObject await(StandInServer server, int from, String eventName) {
        long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            List<StandInServer.Request> requests = server.requests();
            for (StandInServer.Request r : requests.subList(Math.min(from, requests.size()), requests.size())) {
                if (!r.path.equals("/events/batch")) continue;
                for (JsonElement e : JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("batch")) {
                    if (e.getAsJsonObject().get("eventName").getAsString().equals(eventName)) {
                        return e.getAsJsonObject().getAsJsonObject("props");
                    }
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }
}
