/*
 * A D11ErrorFrameLayout with the same draw-time reporting as the constraint-layout tracker. An
 * XML-configured TrackerAttributes helper reports its key once per window attach, and a
 * ComponentLoadTracker receives the description and tracking strings on every draw. The tracker
 * consults this view's isTrackingEnabled through the listener registered in each constructor.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.core.ui.D11ErrorFrameLayout;

import kotlin.jvm.internal.Intrinsics;
import common.TrackerAttributes;
import common.ComponentLoadTracker;
import common.TrackableView;
import com.app.dream11Pro.R;
import kotlin.text.StringsKt;

public final class D11ErrorFrameLayoutTracker extends D11ErrorFrameLayout implements
    ComponentLoadTracker.ShouldTrackEventListener, TrackableView {
  private boolean enableTracker;
  /**
   * Cleared once the helper reports. onAttachedToWindow and setFlag(true) re-arm it.
   */
  private boolean flag = true;
  private String loadInstanceId = "";
  private String source = "";
  private String eventName = "";
  private TrackerAttributes performanceHelper;
  private ComponentLoadTracker performanceTracker;
  private String performanceDescription = "";


  public D11ErrorFrameLayoutTracker(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    performanceTracker = new ComponentLoadTracker();
    performanceTracker.setShouldTrackEventListener(this);
  }

  /**
   * Only this constructor creates the helper. The one-argument constructor leaves it null but
   * still creates the tracker.
   */
  public D11ErrorFrameLayoutTracker(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attrs, "attr");
    performanceHelper = new TrackerAttributes();
    performanceTracker = new ComponentLoadTracker();
    performanceTracker.setShouldTrackEventListener(this);
    TypedArray typedArray = context
        .obtainStyledAttributes(attrs, R.styleable.PerformanceTrackerViewAttr);
    Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…rformanceTrackerViewAttr)");
    TrackerAttributes performanceHelper = this.performanceHelper;
    if (performanceHelper != null) {
      performanceHelper.read(typedArray);
    }
    // Clears willNotDraw so the framework calls onDraw, which drives both reporting paths.
    setWillNotDraw(false);
  }

  public final void setFlag(boolean z) {
    this.flag = z;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    flag = true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "c");
    super.onDraw(canvas);
    // Reports once per attach, and only when a label is configured
    if (flag) {
      TrackerAttributes helper = performanceHelper;
      String label;
      // With no helper, or with a null or blank key, the flag stays set, so the check repeats on
      // each draw until a key is present.
      boolean isLabelNotBlank = (helper == null || (label = helper.getTrackingKey()) == null || StringsKt.isBlank(label)) ?
          false : true;
      if (isLabelNotBlank) {
        TrackerAttributes reportingHelper = performanceHelper;
        if (reportingHelper != null) {
          reportingHelper.reportKey();
        }
        flag = false;
      }
    }
    ComponentLoadTracker performanceTracker = this.performanceTracker;
    ComponentLoadTracker tracker;
    if (performanceTracker == null) {
      tracker = null;
      Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
    } else {
      tracker = performanceTracker;
    }
    // Runs on every draw whatever the flag says. Only the helper's report is limited to once per
    // attach.
    tracker.trackOnce(performanceDescription,loadInstanceId,source,eventName);

  }

  @Override
  public boolean isTrackingEnabled() {
    return enableTracker;
  }

  @Override
  public void setPerformanceDescriptionLabel(String str) {
    Intrinsics.checkNotNullParameter(str, "desc");
    performanceDescription = str;
  }

}
