package common;

import java.util.HashMap;
import java.util.Map;

/** The app context an event is sent in (app version, platform...), as the analytics client gives it. */
public final class EventContext {
  private final Map<String, Object> data;

  public EventContext(Map<String, Object> data) {
    this.data = data != null ? data : new HashMap<>();
  }

  public Map<String, Object> getData() {
    return data;
  }
}
