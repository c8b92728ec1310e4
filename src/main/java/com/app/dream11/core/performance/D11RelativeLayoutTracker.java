package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import common.Checks;
import common.PerformanceTracker;
import common.TrackableView;

public final class D11RelativeLayoutTracker extends RelativeLayout implements PerformanceTracker.Callback, TrackableView {
    private boolean enabled;
    private PerformanceTracker performanceTracker;

    private String loadInstanceId = "";
    private String eventName = "";
    private String description = "";
    private String source = "";

    public D11RelativeLayoutTracker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(attributeSet, "attr");
        this.performanceTracker = new PerformanceTracker();
        this.performanceTracker.setCallback(this);
        setWillNotDraw(false);
    }

    public final void setLoadInstanceId(String str) {
        Checks.checkParameterNotNull(str, "<set-?>");
        this.loadInstanceId = str;
    }

    public final void setSource(String str) {
        Checks.checkParameterNotNull(str, "<set-?>");
        this.source = str;
    }

    public final void setEventName(String str) {
        Checks.checkParameterNotNull(str, "<set-?>");
        this.eventName = str;
    }

    public final void setEnableTracker(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean isTrackingEnabled() {
        return this.enabled;
    }

    public D11RelativeLayoutTracker(Context context) {
        super(context);
        Checks.checkParameterNotNull(context, "context");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Checks.checkParameterNotNull(canvas, "canvas");
        super.onDraw(canvas);
        PerformanceTracker tracker = this.performanceTracker;
        if (tracker == null) {
            Checks.throwUninitializedProperty("d11PerformanceTracker");
        }
        tracker.track(this.description, this.loadInstanceId, this.source, this.eventName);
    }

    @Override
    public final void setPerformanceDescriptionLabel(String str) {
        Checks.checkParameterNotNull(str, "desc");
        this.description = str;
    }
}
