package common;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/** Sent when the last activity of the app stops. */
public final class AppExitEvent extends NewEvents {
  public AppExitEvent(EventContext context, String screen) {
    super("App Exit", EventCategory.$UNKNOWN);
    for (java.util.Map.Entry<String, Object> entry : context.getData().entrySet()) {
      addProperty(entry.getKey(), entry.getValue());
    }
    if (screen != null) {
      addProperty("screen", screen);
    }
  }
}
