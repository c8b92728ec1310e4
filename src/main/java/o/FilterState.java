/*
 * Decides, for each tracked event, which destinations receive it, using process-wide static state:
 * a name-to-boolean flag map, a map from event names to ReversedAction entries, and an enabled
 * flag. putDefaults and setSlotMap fill that state, and buildResults reads it to return a map from
 * each chosen destination to a FilterResult marked true. The getters hand out the live maps, so
 * changes made by callers show up in later calls.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.events.filters.EventDestinations;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FilterState {

    public static final FilterState INSTANCE = new FilterState();
    private static HashMap<String, Boolean> flagMap = new HashMap<>();
    private static HashMap<String, ReversedAction> slotMap = new HashMap();
    private static boolean enabled;

    private FilterState() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static HashMap<String, Boolean> getFlagMap() {
        return flagMap;
    }

    public static HashMap<String, ReversedAction> getSlotMap() {
        return slotMap;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Merges into the existing flags and overwrites keys already present; a value of 1 becomes
     * true, any other number false, and a null value fails on intValue.
     */
    public static void putDefaults(HashMap<String, Integer> defaultMap) {
        Intrinsics.checkNotNullParameter(defaultMap, "defaultMap");
        Iterator iterator = defaultMap.entrySet().iterator();

        while (iterator.hasNext()) {
            final Map.Entry element = (Map.Entry) iterator.next();
            getFlagMap().put((String) element.getKey(), ((Number) element.getValue()).intValue() == 1);
        }

    }

    /**
     * Replaces the map reference itself, so later edits to the caller's map are visible here.
     */
    public static void setSlotMap(HashMap<String, ReversedAction> reversedActionsMap) {
        Intrinsics.checkNotNullParameter(reversedActionsMap, "reversedActionsMap");
        slotMap = reversedActionsMap;
    }

    public static HashMap<EventDestinations, FilterResult> buildResults(List<? extends EventDestinations> orderManagers, TrackedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        HashMap map = new HashMap();
        Iterator iterator = flagMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            // Example: flags {A: true, B: false} and an event whose entry lists [B] yield both A
            // (unlisted, on) and B (listed, off); listing [A] instead yields neither.
            if (getSlotMap().containsKey(event.getName())) {
                ReversedAction action = (ReversedAction) getSlotMap().get(event.getName());
                Marker handled = null;
                if (action != null) {
                    List<String> names = action.getDestinationNames();
                    if (names != null) {
                        // Listed destinations invert their flag, unlisted ones keep it.
                        if (names.contains(pair.getKey())) {
                            if (!(Boolean) pair.getValue()) {
                                map.put(DestinationNames.fromName((String) pair.getKey()), new FilterResult(true, event));
                            }
                        } else if ((Boolean) pair.getValue()) {
                            map.put(DestinationNames.fromName((String) pair.getKey()), new FilterResult(true, event));
                        }

                        handled = Marker.INSTANCE;
                    }
                }

                // With no entry object or a null name list, the flag is used unchanged.
                if (handled == null && (Boolean) pair.getValue()) {
                    map.put(DestinationNames.fromName((String) pair.getKey()), new FilterResult(true, event));
                }
                continue;
            }

            if ((Boolean) pair.getValue()) {
                map.put(DestinationNames.fromName((String) pair.getKey()), new FilterResult(true, event));
            }
        }

        // Destinations whose name has no flag at all are always included, so an empty flag map
        // sends the event to every given destination.
        if (orderManagers != null) {
            Iterator destinations = orderManagers.iterator();

            while (destinations.hasNext()) {
                EventDestinations element = (EventDestinations) destinations.next();
                if (!getFlagMap().containsKey(DestinationNames.nameOf(element))) {
                    map.put(element, new FilterResult(true, event));
                }
            }
        }

        return map;
    }

    public static HashMap<String, String> createMap() {
        return new HashMap();
    }
}
