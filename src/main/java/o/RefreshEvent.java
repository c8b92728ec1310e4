/*
 * Signals a refresh from a native view to React as a topRefresh event with an empty payload.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class RefreshEvent extends Event<RefreshEvent> {

  public RefreshEvent(int surfaceId, int viewId) {
    super(surfaceId, viewId);
  }

  @Override
  public String getEventName() {
    return "topRefresh";
  }

  @Override
  public WritableMap getEventData() {
    return Arguments.createMap();
  }
}
