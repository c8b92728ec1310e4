/*
 * A text input field that hands its performance description, load instance id, source and event
 * name to a ComponentLoadTracker each time it draws. Unlike the layout trackers, it reads no XML
 * tracker attributes and keeps no per-attach flag, so the tracker call is the only reporting path.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomTextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import common.ComponentLoadTracker;
import common.TrackableView;

public final class D11CustomTextInputEditTextTracker extends CustomTextInputEditText implements ComponentLoadTracker.ShouldTrackEventListener, TrackableView {
    private boolean enableTracker;
    private String loadInstanceId="";
    private String source="";
    private String eventName="";
    private ComponentLoadTracker performanceTracker;
    private String performanceDescription ="";

    public D11CustomTextInputEditTextTracker(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The tracker gets this view as its listener, so it can consult isTrackingEnabled before
        // recording.
        performanceTracker=new ComponentLoadTracker();
        performanceTracker.setShouldTrackEventListener(this);
    }

    public D11CustomTextInputEditTextTracker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // Both constructors create the tracker, so onDraw always finds it set.
        performanceTracker=new ComponentLoadTracker();
        performanceTracker.setShouldTrackEventListener(this);
    }

    @Override
    public boolean isTrackingEnabled() {
        return enableTracker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The tracker call runs after the normal text drawing, so every redraw, including those
        // caused by typing, passes the values to the tracker again.
        super.onDraw(canvas);
        ComponentLoadTracker performanceTracker = this.performanceTracker;
        if (performanceTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
            performanceTracker = null;
        }
        performanceTracker.trackOnce(performanceDescription,loadInstanceId,source,eventName);
    }

    @Override
    public void setPerformanceDescriptionLabel(String str) {
        Intrinsics.checkNotNullParameter(str, "desc");
        // The label is stored here and passed as the first argument of the next tracker call.
        performanceDescription = str;
    }
}
