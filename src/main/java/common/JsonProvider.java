package common;

import com.google.gson.Gson;

/**
 * Written for its callers (payment/dmock/DMockDeserializer, as o.JsonMapper, and
 * common/AppPreferenceStore): the one Gson they convert JSON with, made on first use.
 */
public final class JsonProvider {
    private static JsonProvider instance;
    private final Gson converter = new Gson();

    private JsonProvider() {
    }

    public static synchronized JsonProvider getInstance() {
        if (instance == null) {
            instance = new JsonProvider();
        }
        return instance;
    }

    public Gson getConverter() {
        return converter;
    }
}
