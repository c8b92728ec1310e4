// Stand-in for the plugger SDK's events plug-in (not served): the events plug-in's registration.
package lib;

import plugger.PluginRegistration;

public final class EventsPlugin extends PluginRegistration {
  public EventsPlugin(EventDispatcher dispatcher, String name, IPlugEventsConfig config) {
    super(dispatcher, name, config);
  }
}
