/*
 * Carries a boolean from a native view to React Native as a change event: dispatch passes the view
 * tag, the name topChange and a map of target and value to the emitter.
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class BooleanChangeEvent extends Event<BooleanChangeEvent> {
    private final boolean value;

    public BooleanChangeEvent(int id, boolean value) {
        super(id);
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override  // com.facebook.react.uimanager.events.Event
    public void dispatch(RCTEventEmitter emitter) {
        emitter.receiveEvent(this.getViewTag(), this.getEventName(), this.getEventData());
    }

    /**
     * Builds a fresh map on each call; target repeats the view tag that the constructor handed to
     * super.
     */
    protected WritableMap getEventData() {
        WritableMap map = Arguments.createMap();
        map.putInt("target", this.getViewTag());
        map.putBoolean("value", this.getValue());
        return map;
    }

    @Override  // com.facebook.react.uimanager.events.Event
    public short getCoalescingKey() {
        return 0;
    }

    @Override  // com.facebook.react.uimanager.events.Event
    public String getEventName() {
        return "topChange";
    }
}
