/*
 * A ConstraintLayout that reports its rendering to performance tracking from its draw pass. Two
 * independent paths run in onDraw. A TrackerAttributes helper, read from the
 * PerformanceTrackerViewAttr XML attributes, reports its key once per window attach. A
 * ComponentLoadTracker receives the description, load instance id, source and event name on every
 * draw. The tracker is given this view as its listener, through which it can ask
 * isTrackingEnabled, and that value is driven by the enableTracker binding.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;
import common.TrackerAttributes;
import common.ComponentLoadTracker;
import common.TrackableView;
import com.app.dream11Pro.R;
import kotlin.text.StringsKt;

public final class D11ConstraintLayoutTracker extends ConstraintLayout implements
    ComponentLoadTracker.ShouldTrackEventListener, TrackableView {
  private boolean enableTracker;
  /**
   * True means the helper's key has not been reported since the last attach. onAttachedToWindow
   * resets it, and one report clears it.
   */
  private boolean flag = true;
  /**
   * The tracked strings start empty and are replaced only by non-null values from the binding
   * adapters.
   */
  private String loadInstanceId = "";
  private String source = "";
  private String eventName = "";
  private TrackerAttributes performanceHelper;
  private ComponentLoadTracker performanceTracker;
  private String performanceDescription = "";


  public D11ConstraintLayoutTracker(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    // Only the tracker is created here. With no helper the key-reporting branch in onDraw is
    // skipped, but the tracker call still runs on each draw.
    performanceTracker = new ComponentLoadTracker();
    performanceTracker.setShouldTrackEventListener(this);
  }

  /**
   * Only this constructor creates the helper. The one-argument constructor leaves it null, so
   * nothing is reported.
   */
  public D11ConstraintLayoutTracker(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attrs, "attr");
    performanceHelper = new TrackerAttributes();
    performanceTracker = new ComponentLoadTracker();
    performanceTracker.setShouldTrackEventListener(this);
    // The typed array is handed to the helper, which reads its tracking attributes from the layout
    // XML.
    TypedArray typedArray = context
        .obtainStyledAttributes(attrs, R.styleable.PerformanceTrackerViewAttr);
    Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…rformanceTrackerViewAttr)");
    TrackerAttributes performanceHelper = this.performanceHelper;
    if (performanceHelper != null) {
      performanceHelper.read(typedArray);
    }
    // A ViewGroup skips onDraw by default. Clearing willNotDraw makes the framework call onDraw,
    // so tracking can run.
    setWillNotDraw(false);
  }

  public final void setFlag(boolean z) {
    this.flag = z;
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

  public final void setEnableTracker(boolean z) {
    this.enableTracker = z;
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
      // A missing helper, a null key or a blank key such as "  " all count as no label. The flag
      // then stays true and the check repeats on the next draw.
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
    // Both constructors set the tracker, so this throwing branch is reached only if it was never
    // assigned.
    if (performanceTracker == null) {
      tracker = null;
      Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
    } else {
      tracker = performanceTracker;
    }
    // Called on every draw with the current values. Whether anything is recorded is left to the
    // tracker and its listener.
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

  /**
   * Each static adapter forwards to the matching BindingAdapters method, which applies the same
   * null handling.
   */
  @BindingAdapter(value = {"eventName"})
  public static final void bindEventName(D11ConstraintLayoutTracker d11ConstraintLayoutTracker,
                                         String str) {
    D11ConstraintLayoutTracker.BindingAdapters.setEventName(d11ConstraintLayoutTracker, str);
  }

  @BindingAdapter(value = {"enableTracker"})
  public static final void bindEnableTracker(D11ConstraintLayoutTracker d11ConstraintLayoutTracker,
                                             boolean z) {
    D11ConstraintLayoutTracker.BindingAdapters.setEnableTracker(d11ConstraintLayoutTracker, z);
  }

  @BindingAdapter(value = {"loadInstanceId"})
  public static final void bindLoadInstanceId(D11ConstraintLayoutTracker d11ConstraintLayoutTracker,
                                              String str) {
    D11ConstraintLayoutTracker.BindingAdapters.setLoadInstanceId(d11ConstraintLayoutTracker, str);
  }

  @BindingAdapter(value = {"source"})
  public static final void bindSource(D11ConstraintLayoutTracker d11ConstraintLayoutTracker,
                                      String str) {
    D11ConstraintLayoutTracker.BindingAdapters.setSource(d11ConstraintLayoutTracker, str);
  }

  public static final class BindingAdapters {
    @BindingAdapter(value = {"enableTracker"})
    public static void setEnableTracker(D11ConstraintLayoutTracker d11ConstraintLayoutTracker,
                                        boolean enabled) {
      Intrinsics.checkNotNullParameter(d11ConstraintLayoutTracker, "view");
      d11ConstraintLayoutTracker.setEnableTracker(enabled);
    }

    @BindingAdapter(value = {"loadInstanceId"})
    public static void setLoadInstanceId(D11ConstraintLayoutTracker d11ConstraintLayoutTracker,
                                         String loadInstanceId) {
      Intrinsics.checkNotNullParameter(d11ConstraintLayoutTracker, "view");
      // A null binding value is ignored, which leaves the previous string in place.
      if (loadInstanceId != null)
        d11ConstraintLayoutTracker.setLoadInstanceId(loadInstanceId);
    }

    @BindingAdapter(value = {"source"})
    public static void setSource(D11ConstraintLayoutTracker d11ConstraintLayoutTracker,
                                 String source) {
      Intrinsics.checkNotNullParameter(d11ConstraintLayoutTracker, "view");
      if (source != null)
        d11ConstraintLayoutTracker.setSource(source);
    }

    @BindingAdapter(value = {"eventName"})
    public static void setEventName(D11ConstraintLayoutTracker d11ConstraintLayoutTracker,
                                 String eventName) {
      Intrinsics.checkNotNullParameter(d11ConstraintLayoutTracker, "view");
      if (eventName != null)
        d11ConstraintLayoutTracker.setEventName(eventName);
    }
  }
}
