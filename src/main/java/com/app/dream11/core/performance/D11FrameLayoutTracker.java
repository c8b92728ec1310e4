/*
 * A FrameLayout that reports component load timing from its own draw pass. When built from XML, it
 * reads the PerformanceTrackerViewAttr values into a TrackerAttributes holder. Each onDraw reports
 * that holder's tracking key once it is non-blank, and passes the description, load instance id,
 * source and event name to its ComponentLoadTracker's trackOnce. The view registers itself as the
 * tracker's should-track listener and answers through isTrackingEnabled. Attaching to a window or
 * calling setFlag(true) re-arms the key report.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.app.dream11Pro.R;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import common.ComponentLoadTracker;
import common.TrackableView;
import common.TrackerAttributes;

public final class D11FrameLayoutTracker extends FrameLayout implements ComponentLoadTracker.ShouldTrackEventListener, TrackableView {
    private TrackerAttributes buttonPanelHint;
    private boolean enabled;
    private ComponentLoadTracker performanceTracker;

    /**
     * Starts true so the first draw after construction tries to report the key; it is cleared only
     * after a successful report.
     */
    private boolean needsCheck = true;
    private String loadInstanceId = "";
    private String source = "";
    private String eventName = "";
    private String description = "";

    public D11FrameLayoutTracker(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // This constructor leaves buttonPanelHint null, so views built in code never report a
        // tracking key, only trackOnce.
        performanceTracker = new ComponentLoadTracker();
        performanceTracker.setShouldTrackEventListener(this);
    }

    public D11FrameLayoutTracker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attr");
        buttonPanelHint = new TrackerAttributes();
        performanceTracker = new ComponentLoadTracker();
        performanceTracker.setShouldTrackEventListener(this);
        // Reads the XML-declared tracker attributes so the hint holder can supply its tracking key
        // on later draws.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PerformanceTrackerViewAttr);
        Intrinsics.checkNotNullExpressionValue((Object) obtainStyledAttributes, "context.obtainStyledAttr\u2026rformanceTrackerViewAttr)");
        TrackerAttributes hint = this.buttonPanelHint;
        if (hint != null) {
            hint.read(obtainStyledAttributes);
        }
        // ViewGroups skip onDraw by default; clearing the flag makes the framework call onDraw,
        // where all tracking happens.
        setWillNotDraw(false);
    }

    /**
     * true makes the next draw report the tracking key again; false suppresses it until the next
     * attach.
     */
    public final void setFlag(boolean z) {
        this.needsCheck = z;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms the key report each time the view is attached, so a detached and re-attached
        // view reports again.
        this.needsCheck = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        super.onDraw(canvas);
        if (this.needsCheck) {
            TrackerAttributes hint = this.buttonPanelHint;
            String trackingKey;
            // Report once per attach, as soon as a non-blank key is available
            if (hint != null && (trackingKey = hint.getTrackingKey()) != null && !StringsKt.isBlank((CharSequence) trackingKey)) {
                TrackerAttributes hint2 = this.buttonPanelHint;
                if (hint2 != null) {
                    hint2.reportKey();
                }
                // Cleared only here, so a missing or blank key keeps being retried on every draw
                // until one appears.
                this.needsCheck = false;
            }
        }
        ComponentLoadTracker tracker = this.performanceTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
        }
        // Called on every draw with the current field values, so the description must be set
        // before the draw that should be recorded.
        tracker.trackOnce(this.description, this.loadInstanceId, this.source, this.eventName);
    }

    @Override
    public final boolean isTrackingEnabled() {
        return this.enabled;
    }

    @Override
    public final void setPerformanceDescriptionLabel(String str) {
        Intrinsics.checkNotNullParameter(str, "desc");
        this.description = str;
    }
}
