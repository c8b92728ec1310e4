/*
 * The RelativeLayout counterpart of the frame tracker, without any styled-attribute key. Callers
 * set the load instance id, source, event name, description and enable flag through setters. Each
 * onDraw passes the four strings to its ComponentLoadTracker's trackOnce. Because the view is the
 * tracker's should-track listener, setEnableTracker decides what isTrackingEnabled reports back.
 * Set the strings before the first draw, because each draw passes on whatever values are current.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import common.ComponentLoadTracker;
import common.TrackableView;

public final class D11RelativeLayoutTracker extends RelativeLayout implements ComponentLoadTracker.ShouldTrackEventListener, TrackableView {
    private boolean enabled;
    /**
     * Assigned in both constructors, so the null check in onDraw does not throw for views created
     * through them.
     */
    private ComponentLoadTracker performanceTracker;

    private String loadInstanceId = "";
    private String eventName = "";
    private String description = "";
    private String source = "";

    public D11RelativeLayoutTracker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attr");
        this.performanceTracker = new ComponentLoadTracker();
        this.performanceTracker.setShouldTrackEventListener(this);
        // Without this, the framework would not call onDraw on this ViewGroup and nothing would be
        // tracked.
        setWillNotDraw(false);
    }

    public final void setLoadInstanceId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.loadInstanceId = str;
    }

    public final void setSource(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.source = str;
    }

    public final void setEventName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.eventName = str;
    }

    /**
     * Defaults to false; the tracker reads it back through isTrackingEnabled.
     */
    public final void setEnableTracker(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean isTrackingEnabled() {
        return this.enabled;
    }

    public D11RelativeLayoutTracker(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.performanceTracker = new ComponentLoadTracker();
        this.performanceTracker.setShouldTrackEventListener(this);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        ComponentLoadTracker tracker = this.performanceTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
        }
        // Runs on every draw; the strings stay empty until their setters are called.
        tracker.trackOnce(this.description, this.loadInstanceId, this.source, this.eventName);
    }

    @Override
    public final void setPerformanceDescriptionLabel(String str) {
        Intrinsics.checkNotNullParameter(str, "desc");
        this.description = str;
    }
}
