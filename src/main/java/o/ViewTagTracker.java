/*
 * Reports that a tagged view was rendered. trackViewTag wraps the tag in a TaggedViewRendered
 * event under the viewTag property and passes it to the callback given at construction, which
 * decides where the event goes.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.NewEvents;

import java.io.Serializable;

public final class ViewTagTracker {
    private final kotlin.jvm.functions.Function1<NewEvents, Unit> trackEvent;

    public ViewTagTracker(kotlin.jvm.functions.Function1<? super NewEvents, Unit> trackEvent) {
        Intrinsics.checkNotNullParameter(trackEvent, "trackEvent");
        this.trackEvent = (kotlin.jvm.functions.Function1<NewEvents, Unit>) trackEvent;
    }

    public final void trackViewTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        NewEvents event = new NewEvents("TaggedViewRendered");
        event.addProperty("viewTag", (Serializable) tag);
        this.trackEvent.invoke(event);
    }
}
