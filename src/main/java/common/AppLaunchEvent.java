package common;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/** Sent when the app comes back to the front with no activity created (a warm launch). */
public final class AppLaunchEvent extends NewEvents {
  /** The event's name (ReactHomeActivity logs it when the launcher starts). */
  public static String getEventName() {
    return "App Launch";
  }

  public AppLaunchEvent(EventContext context, String source, String deepLink) {
    super(getEventName(), EventCategory.$UNKNOWN);
    for (java.util.Map.Entry<String, Object> entry : context.getData().entrySet()) {
      addProperty(entry.getKey(), entry.getValue());
    }
    if (source != null) {
      addProperty("source", source);
    }
    if (deepLink != null) {
      addProperty("deepLink", deepLink);
    }
  }
}
