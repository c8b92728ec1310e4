package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomTextInputEditText;

import o.Checks;
import o.PerformanceTracker;
import o.PerformanceTrackable;

/**
 * Text input that passes every draw to the performance tracker. It has no once-per-attach label
 * reporting.
 */
public final class D11CustomTextInputEditTextTracker extends CustomTextInputEditText implements PerformanceTracker.Listener, PerformanceTrackable {
    private boolean enableTracker;
    private String loadInstanceId="";
    private String source="";
    private String eventName="";
    private PerformanceTracker performanceTracker;
    private String performanceDescription ="";

    public D11CustomTextInputEditTextTracker(Context context) {
        super(context);
        Checks.checkParam(context, "context");
    }

    public D11CustomTextInputEditTextTracker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Checks.checkParam(context, "context");
        Checks.checkParam(attributeSet, "attrs");
        // Only this constructor creates the tracker. A view built with the one-argument
        // constructor reaches throwUninitialized in onDraw.
        performanceTracker=new PerformanceTracker();
        performanceTracker.setListener(this);
    }

    @Override
    public boolean isTrackerEnabled() {
        return enableTracker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Checks.checkParam(canvas, "canvas");
        super.onDraw(canvas);
        // No setWillNotDraw call is needed here: unlike ViewGroups, a text view draws by default.
        PerformanceTracker performanceTracker = this.performanceTracker;
        if (performanceTracker == null) {
            Checks.throwUninitialized("d11PerformanceTracker");
            performanceTracker = null;
        }
        performanceTracker.track(performanceDescription,loadInstanceId,source,eventName);
    }

    @Override
    public void setPerformanceDescriptionLabel(String str) {
        Checks.checkParam(str, "desc");
        performanceDescription = str;
    }
}
