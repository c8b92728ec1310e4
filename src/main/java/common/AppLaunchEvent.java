package common;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/** Sent when the app comes back to the front with no activity created (a warm launch). */
public final class AppLaunchEvent extends NewEvents {
  public AppLaunchEvent(EventContext context, String source, String deepLink) {
    super("App Launch", EventCategory.$UNKNOWN);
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
