// Stand-in for the plugger SDK's events plug-in (not served): one event.
package lib;

import com.dream.sports.events.filters.EventDestinations;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventPayload {
  public final String name;
  public final HashMap<String, Object> props;
  public final ArrayList<EventDestinations> destinations;
  public final Boolean isPriority;

  public EventPayload(String name, HashMap<String, Object> props, ArrayList<EventDestinations> destinations, Boolean isPriority) {
    this.name = name;
    this.props = props;
    this.destinations = destinations;
    this.isPriority = isPriority;
  }
}
