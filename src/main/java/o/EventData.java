package o;

import java.util.Map;

/** What the app sends with an event to the JS side. */
public final class EventData {
    private EventData() {
    }

    public abstract static class Payload {
        Payload() {
        }

        /** A key-value payload (values: strings, numbers, booleans, lists, nested maps). */
        public static final class MapPayload extends Payload {
            private final Map<String, ?> map;

            public MapPayload(Map<String, ?> map) {
                this.map = map;
            }

            public Map<String, ?> getMap() {
                return map;
            }
        }
    }
}
