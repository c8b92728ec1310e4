/*
 * React Native event named topDrawerClose, sent with an empty payload map; both constructor ints
 * go unchanged to Event.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class DrawerCloseEvent extends Event<DrawerCloseEvent> {
  @Override
  public WritableMap getEventData() {
    return Arguments.createMap();
  }

  public DrawerCloseEvent(int i, int i2) {
    super(i, i2);
  }

  @Override
  public String getEventName() {
    return "topDrawerClose";
  }
}
