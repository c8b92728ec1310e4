/*
 * Gson-mapped analytics event that holds a name, a property map, a destination list and a priority
 * flag, plus a separate tag. Identity rests on tag and name: equals compares those two, and
 * hashCode uses the tag alone. Instances come from the constructor or create, and copy$default
 * rebuilds one with chosen fields taken from an existing event. Because setTag changes the hash,
 * an event should not be retagged while it sits in a hash-based collection.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.events.filters.EventDestinations;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public final class EventInternal {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("props")
    @Expose
    private HashMap<String, Object> props;
    @SerializedName("destinationArray")
    @Expose
    private final List<EventDestinations> destinations;
    @SerializedName("isPriority")
    @Expose
    private final boolean isPriority;
    private String tag;

    public final String getName() {
        return name;
    }

    public final void setProps(HashMap<String, Object> props) {
        Intrinsics.checkNotNullParameter(props, "<set-?>");
        this.props = props;
    }

    public final HashMap<String, Object> getProps() {
        return props;
    }

    public final List<EventDestinations> getDestinations() {
        return destinations;
    }

    public final boolean isPriority() {
        return isPriority;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "<set-?>");
        this.tag = tag;
    }

    /**
     * name and props must be non-null, while destinations is not checked and may be null.
     */
    public EventInternal(String name, HashMap<String, Object> props, List<? extends EventDestinations> destinations,
            boolean isPriority) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(props, "props");
        this.name = name;
        this.props = props;
        this.destinations = (List<EventDestinations>) destinations;
        this.isPriority = isPriority;
        // Every new event starts with the same empty tag, so untagged events with equal names
        // compare equal.
        this.tag = "";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Intrinsics.areEqual(this.getClass(), other.getClass())) {
            try {
                // Tags are compared by content.
                if (Intrinsics.areEqual((Object) this.tag, (Object) ((EventInternal)other).tag) && Intrinsics.areEqual((Object) this.name, (Object) ((EventInternal)other).name)) {
                    return true;
                }

                return false;
            } catch (Exception e) {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Equal events share a tag, so their hashes match as the equals/hashCode contract needs.
        // Events that differ only by name share a hash.
        return this.tag.hashCode();
    }

    public static EventInternal create(String name, HashMap<String, Object> props,
            List<? extends EventDestinations> destinations, boolean isPriority) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(props, "props");
        return new EventInternal(name, props, destinations, isPriority);
    }

    // Each bit set in mask takes that field from the given event instead of the argument.
    public static EventInternal copy$default(
            EventInternal event,
            String name,
            HashMap props,
            List destinations,
            boolean isPriority,
            int mask
    ) {
        // For mask 5 (bits 1 and 4), name and destinations come from event, while props and
        // isPriority come from the arguments.
        if ((mask & 1) != 0) {
            name = event.name;
        }

        if ((mask & 2) != 0) {
            props = event.props;
        }

        if ((mask & 4) != 0) {
            destinations = event.destinations;
        }

        if ((mask & 8) != 0) {
            isPriority = event.isPriority;
        }

        // create re-checks name and props, so a null one that the mask does not replace throws
        // here.
        return create(name, props, destinations, isPriority);
    }

    @Override
    public String toString() {
        // The tag is left out of this text.
        return "Event(name=" + this.name + ", props=" + this.props + ", destinations=" + this.destinations + ", isPriority=" + this.isPriority + ')';
    }
}
