/*
 * Analytics event carrying a screen name. toProperties builds a fresh map on each call with a
 * fixed event name and the screen's value, and equality and hashing depend only on the screen
 * name.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class DisconnectedEvent implements AnalyticsEvent {
    private final ScreenName screenName;

    public DisconnectedEvent(ScreenName _screenName) {
        // Null is rejected here, so toProperties and hashCode can dereference screenName without checks.
        Intrinsics.checkNotNullParameter(_screenName, "_screenName");
        this.screenName = _screenName;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "SendbirdDisconnected");
        // The map stores getValue() rather than the ScreenName object, so property consumers see
        // that value, while toString prints the object itself.
        map.put("ScreenName", this.screenName.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisconnectedEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenName, ((DisconnectedEvent) other).screenName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.screenName.hashCode();
    }

    @Override
    public String toString() {
        return "SendbirdDisconnected(_screenName=" + this.screenName + ')';
    }
}
