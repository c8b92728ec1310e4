package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import common.AppResources;
import common.CharSequenceChecks;
import common.Checks;
import common.PerformanceTracker;
import common.TrackableView;
import common.TrackerAttributes;

public final class D11FrameLayoutTracker extends FrameLayout implements PerformanceTracker.Callback, TrackableView {
    private TrackerAttributes buttonPanelHint;
    private boolean enabled;
    private PerformanceTracker performanceTracker;

    private boolean needsCheck = true;
    private String loadInstanceId = "";
    private String source = "";
    private String eventName = "";
    private String description = "";

    public D11FrameLayoutTracker(Context context) {
        super(context);
        Checks.checkParameterNotNull(context, "context");
    }

    public D11FrameLayoutTracker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(attributeSet, "attr");
        buttonPanelHint = new TrackerAttributes();
        performanceTracker = new PerformanceTracker();
        performanceTracker.setCallback(this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AppResources.Styleable.PerformanceTrackerViewAttr);
        Checks.checkExpressionNotNull((Object) obtainStyledAttributes, "context.obtainStyledAttr\u2026rformanceTrackerViewAttr)");
        TrackerAttributes hint = this.buttonPanelHint;
        if (hint != null) {
            hint.read(obtainStyledAttributes);
        }
        setWillNotDraw(false);
    }

    public final void setFlag(boolean z) {
        this.needsCheck = z;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.needsCheck = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Checks.checkParameterNotNull(canvas, "c");
        super.onDraw(canvas);
        if (this.needsCheck) {
            TrackerAttributes hint = this.buttonPanelHint;
            String trackingKey;
            // Report once per attach, as soon as a non-blank key is available
            if (hint != null && (trackingKey = hint.getTrackingKey()) != null && !CharSequenceChecks.isBlank((CharSequence) trackingKey)) {
                TrackerAttributes hint2 = this.buttonPanelHint;
                if (hint2 != null) {
                    hint2.reportKey();
                }
                this.needsCheck = false;
            }
        }
        PerformanceTracker tracker = this.performanceTracker;
        if (tracker == null) {
            Checks.throwUninitializedProperty("d11PerformanceTracker");
        }
        tracker.track(this.description, this.loadInstanceId, this.source, this.eventName);
    }

    @Override
    public final boolean isTrackingEnabled() {
        return this.enabled;
    }

    @Override
    public final void setPerformanceDescriptionLabel(String str) {
        Checks.checkParameterNotNull(str, "desc");
        this.description = str;
    }
}
