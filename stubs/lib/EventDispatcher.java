// Stand-in for the plugger SDK's events plug-in (not served): makes the events plug-in when the
// plugger core registers it.
package lib;

import android.content.Context;

import plugger.HttpConfig;
import plugger.PluginBridge;
import plugger.PluginRegistration;

public final class EventDispatcher extends PluginBridge.Store {
  @Override
  protected Object create(PluginRegistration registration, Context context, HttpConfig coreHttpConfig) {
    return new EventsApi((IPlugEventsConfig) registration.config, coreHttpConfig);
  }
}
