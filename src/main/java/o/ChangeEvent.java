/*
 * Carries a boolean value from a native view to React as a topChange event, sent with the view tag
 * as its target.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class ChangeEvent extends Event<ChangeEvent> {

  private final boolean value;

  public ChangeEvent(int surfaceId, int viewId, boolean value) {
    super(surfaceId, viewId);
    this.value = value;
  }

  public boolean getValue() {
    return value;
  }

  @Override
  public String getEventName() {
    return "topChange";
  }

  @Override
  public WritableMap getEventData() {
    // The payload holds exactly two keys, target and value.
    WritableMap event = Arguments.createMap();
    event.putInt("target", getViewTag());
    event.putBoolean("value", getValue());
    return event;
  }
}
