package internal;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** One analytics event: its name and its parameters (device and caller parameters merged). */
public final class TrackedEvent {
    @SerializedName("name")
    private final String name;
    @SerializedName("params")
    private final Map<String, Object> params;

    public TrackedEvent(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
