/*
 * React Native UI event carrying a view's content size: the constructor stores width and height,
 * and getEventData nests them under "contentSize" next to the target view tag, dispatched as
 * "topContentSizeChange".
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class ContentSizeEvent extends Event<ContentSizeEvent> {
    private float height;
    private float width;

    public ContentSizeEvent(int surfaceId, int viewTag, float width, float height) {
        super(surfaceId, viewTag);
        this.width = width;
        this.height = height;
    }

    @Override
    public WritableMap getEventData() {
        WritableMap eventData = Arguments.createMap();
        WritableMap contentSize = Arguments.createMap();
        // WritableMap has no float putter, so each float is widened to double.
        contentSize.putDouble("width", this.width);
        contentSize.putDouble("height", this.height);
        eventData.putMap("contentSize", contentSize);
        eventData.putInt("target", getViewTag());
        return eventData;
    }

    @Override
    public String getEventName() {
        return "topContentSizeChange";
    }
}
