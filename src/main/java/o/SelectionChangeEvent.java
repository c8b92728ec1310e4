/*
 * A React Native event that reports a view's selection range. It stores start and end and sends
 * them under the name topSelectionChange.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class SelectionChangeEvent extends Event<SelectionChangeEvent> {
    public SelectionChangeEvent(int surfaceId, int viewTag, int start, int end) {
        super(surfaceId, viewTag);
        this.start = start;
        this.end = end;
    }
    @Override
    public String getEventName() {
        return "topSelectionChange";
    }

    @Override
    public WritableMap getEventData() {
        WritableMap event = Arguments.createMap();
        WritableMap range = Arguments.createMap();
        range.putInt("end", this.end);
        range.putInt("start", this.start);
        // Both ends are nested under the single key "selection", giving the map {selection:
        // {start, end}}.
        event.putMap("selection", range);
        return event;
    }

    /**
     * Set only by the constructor and read by getEventData.
     */
    private int start;
    private int end;
}
