/*
 * Defines a React Native UI event named "topShow" for a view on a surface, with an empty map as
 * its payload.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class ShowEvent extends Event<ShowEvent> {
    public ShowEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    @Override
    public String getEventName() {
        return "topShow";
    }

    @Override
    public WritableMap getEventData() {
        return Arguments.createMap();
    }
}
