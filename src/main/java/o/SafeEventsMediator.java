/*
 * Wraps an EventsMediator for three operations: firing one event, firing an event to destinations
 * with a callback, and adding global properties. Arguments are null-checked before each try block,
 * so a null argument still throws to the caller. Only exceptions raised by the wrapped mediator
 * are caught.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.pluggermodule.PluggerLog;

import java.util.HashMap;

/** Forwards every call to the wrapped mediator, logging it and swallowing any exception it throws. */
public final class SafeEventsMediator extends BaseEventsMediator {
    private final EventsMediator eventsMediator;

    @InjectConstructor
    public SafeEventsMediator(EventsMediator eventsMediator) {
        super();
        // A null delegate fails here at construction rather than on the first forwarded call.
        Intrinsics.checkNotNullParameter(eventsMediator, "eventsMediator");
        this.eventsMediator = eventsMediator;
    }

    @Override
    public void fireEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        PluggerLog.Companion companion = PluggerLog.Companion;
        // Unlike the other two methods, this one tags its log line with the fixed string
        // PlugEvents instead of this object.
        PluggerLog.Companion.log("PlugEvents", Intrinsics.stringPlus("fireEvent", event), null, 4);
        try {
            this.eventsMediator.fireEvent(event);
        } catch (Exception e) {
            PluggerLog.Companion companion2 = PluggerLog.Companion;
            PluggerLog.Companion.logException(this, e, null, 4);
        }
    }

    @Override
    public void addGlobalProps(HashMap<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        PluggerLog.Companion companion = PluggerLog.Companion;
        PluggerLog.Companion.log(this, Intrinsics.stringPlus("addGlobalProps: ", map), null, 4);
        try {
            this.eventsMediator.addGlobalProps(map);
        } catch (Exception e) {
            PluggerLog.Companion companion2 = PluggerLog.Companion;
            PluggerLog.Companion.logException(this, e, null, 4);
        }
    }

    @Override
    public void fireEventToDestinations(Event event, IEventCallback callback) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(callback, "callback");
        PluggerLog.Companion companion = PluggerLog.Companion;
        PluggerLog.Companion.log(this, Intrinsics.stringPlus("fireEventToDestinations ", event), null, 4);
        try {
            // This class never calls the callback itself; if the delegate throws, the failure is
            // only logged.
            this.eventsMediator.fireEventToDestinations(event, callback);
        } catch (Exception e) {
            PluggerLog.Companion companion2 = PluggerLog.Companion;
            PluggerLog.Companion.logException(this, e, null, 4);
        }
    }
}
