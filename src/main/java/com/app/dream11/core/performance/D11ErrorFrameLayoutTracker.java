package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.core.ui.D11ErrorFrameLayout;

import o.Checks;
import o.PerformanceHelper;
import o.PerformanceTracker;
import o.PerformanceTrackable;
import o.R;
import o.StringUtils;

/**
 * Same once-per-attach reporting and per-draw tracking as D11ConstraintLayoutTracker, over
 * D11ErrorFrameLayout. Nothing in this class changes enableTracker, loadInstanceId, source or
 * eventName from their initial values.
 */
public final class D11ErrorFrameLayoutTracker extends D11ErrorFrameLayout implements
    PerformanceTracker.Listener, PerformanceTrackable {
  private boolean enableTracker;
  private boolean flag = true;
  private String loadInstanceId = "";
  private String source = "";
  private String eventName = "";
  private PerformanceHelper performanceHelper;
  private PerformanceTracker performanceTracker;
  private String performanceDescription = "";


  public D11ErrorFrameLayoutTracker(Context context) {
    super(context);
    Checks.checkParam(context, "context");
  }

  /**
   * Only this constructor creates the helper and tracker. The one-argument constructor leaves them
   * null.
   */
  public D11ErrorFrameLayoutTracker(Context context, AttributeSet attrs) {
    super(context, attrs);
    Checks.checkParam(context, "context");
    Checks.checkParam(attrs, "attr");
    performanceHelper = new PerformanceHelper();
    performanceTracker = new PerformanceTracker();
    performanceTracker.setListener(this);
    TypedArray typedArray = context
        .obtainStyledAttributes(attrs, R.styleable.PerformanceTrackerViewAttr);
    Checks.checkExpression(typedArray, "context.obtainStyledAttr…rformanceTrackerViewAttr)");
    PerformanceHelper performanceHelper = this.performanceHelper;
    if (performanceHelper != null) {
      performanceHelper.init(typedArray);
    }
    // Needed because the ViewGroup would otherwise skip onDraw.
    setWillNotDraw(false);
  }

  public final void setFlag(boolean z) {
    this.flag = z;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Re-arms reporting on every attach.
    flag = true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Checks.checkParam(canvas, "c");
    super.onDraw(canvas);
    // Reports once per attach, and only when a label is configured
    if (flag) {
      PerformanceHelper helper = performanceHelper;
      String label;
      // A blank or missing label leaves the flag set, so reporting is retried on the next draw.
      boolean isLabelNotBlank = (helper == null || (label = helper.getLabel()) == null || StringUtils.isBlank(label)) ?
          false : true;
      if (isLabelNotBlank) {
        PerformanceHelper reportingHelper = performanceHelper;
        if (reportingHelper != null) {
          reportingHelper.report();
        }
        flag = false;
      }
    }
    PerformanceTracker performanceTracker = this.performanceTracker;
    PerformanceTracker tracker;
    if (performanceTracker == null) {
      tracker = null;
      Checks.throwUninitialized("d11PerformanceTracker");
    } else {
      tracker = performanceTracker;
    }
    // Tracked on every draw, regardless of whether the label was reported.
    tracker.track(performanceDescription,loadInstanceId,source,eventName);

  }

  @Override
  public boolean isTrackerEnabled() {
    return enableTracker;
  }

  @Override
  public void setPerformanceDescriptionLabel(String str) {
    Checks.checkParam(str, "desc");
    performanceDescription = str;
  }

}
