package common;

import java.util.HashMap;
import java.util.Map;

/** An ad event as the player reports it: a name and its parameters. */
public final class PlayerAdEvent {
    private final String name;
    private final Map<String, Object> params = new HashMap<>();

    public PlayerAdEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void putParam(String key, Object value) {
        params.put(key, value);
    }
}
