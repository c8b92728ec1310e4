package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.NewEvents;

import java.io.Serializable;

/**
 * Reports each tagged view as one "TaggedViewRendered" event, with the tag under "viewTag".
 */
public final class ViewTagTracker {
    private final majorAxisDistance<NewEvents, getDigitStrings> trackEvent;

    public ViewTagTracker(majorAxisDistance<? super NewEvents, getDigitStrings> trackEvent) {
        Intrinsics.checkNotNullParameter(trackEvent, "trackEvent");
        // The cast only narrows the accepted type. A consumer of a supertype of NewEvents also
        // accepts NewEvents.
        this.trackEvent = (majorAxisDistance<NewEvents, getDigitStrings>) trackEvent;
    }

    public final void trackViewTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        NewEvents event = new NewEvents("TaggedViewRendered");
        event.addProperty("viewTag", (Serializable) tag);
        this.trackEvent.invoke(event);
    }
}
