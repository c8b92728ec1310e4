package app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.swmansion.gesturehandler.core.GestureHandler;

/**
 * Long press gesture handler: reacts once the pointer has been held for the timeout and gives up
 * when the pointer moves beyond the maximum distance.
 */
public final class LongPressHandler extends GestureHandler<LongPressHandler> {

  /**
   * Squared distances, so movement checks need no square root.
   */
  private final float defaultSlop;
  private long longPressTimeout;
  private float maxDistanceSquared;

  private Handler handler;
  private float startX;
  private float startY;
  private long startTime;
  private long endTime;

  /**
   * Instantiates a new long press handler.
   *
   * @param context the context
   */
  public LongPressHandler(Context context) {
    super();


    ah$a(true);


    // Default hold time in milliseconds; Instrument restores this same value.
    this.longPressTimeout = 500L;


    // Ten density-independent pixels, squared; at density 3.0 this is 30 px, stored as 900.
    float slop =
        context.getResources()
            .getDisplayMetrics().density * (float) 10;
    this.defaultSlop = slop * slop;
    this.maxDistanceSquared = this.defaultSlop;
  }

  /**
   * Sets long press timeout.
   *
   * @param longPressTimeout the long press timeout
   */
  public final void setLongPressTimeout(long longPressTimeout) {
    this.longPressTimeout = longPressTimeout;
  }

  /**
   * Gets duration.
   *
   * @return the duration
   */
  public final int getDuration() {
    // endTime starts equal to startTime, so this is 0 until values or valueOf records an end time.
    return (int) (this.endTime - this.startTime);
  }

  /**
   * Restores the default timeout and maximum distance.
   */
  @Override
  public void Instrument() {
    super.Instrument();
    this.longPressTimeout = 500L;
    this.maxDistanceSquared = this.defaultSlop;
  }

  /**
   * Sets max distance.
   *
   * @param maxDistance the max distance
   * @return this handler
   */
  public final LongPressHandler setMaxDistance(float maxDistance) {
    this.maxDistanceSquared = maxDistance * maxDistance;
    return this;
  }

  @Override
  public void InstrumentAction(MotionEvent event, MotionEvent sourceEvent) {
    // Runs only when a() returns 0: records the start time and raw screen position, and arms the
    // timer.
    if (a() == 0) {
      this.endTime = this.startTime = SystemClock.uptimeMillis();
      ag$a();
      this.startX = sourceEvent.getRawX();
      this.startY = sourceEvent.getRawY();

      this.handler = new Handler(Looper.getMainLooper());
      final Handler handler = this.handler;

      // A positive timeout fires HaptikSDK$a later on the main thread, and zero fires it at once.
      // A negative timeout never fires from the timer.
      if (this.longPressTimeout > 0) {
        handler.postDelayed(() -> HaptikSDK$a(), this.longPressTimeout);
      } else if (this.longPressTimeout == 0L) {
        HaptikSDK$a();
      }
    }

    // ACTION_UP
    if (sourceEvent.getActionMasked() == 1) {
      Handler handler = this.handler;
      if (handler != null) {
        // Passing null removes every pending post, so a release before the timeout stops the
        // delayed HaptikSDK$a.
        handler.removeCallbacksAndMessages(null);
        this.handler = null;
      }

      // On release, invoke() runs only when a() returns 4; otherwise HaptikSDK$b is called.
      if (a() == 4) {
        invoke();
      } else {
        HaptikSDK$b();
      }
    } else {
      // Raw coordinates are screen-based, so moving the view does not change the measured
      // distance.
      float dx = sourceEvent.getRawX() - this.startX;
      float dy = sourceEvent.getRawY() - this.startY;

      // Going past the maximum distance calls ah$b when a() returns 4 and HaptikSDK$b otherwise.
      if (dx * dx + dy * dy > this.maxDistanceSquared) {
        if (a() == 4) {
          ah$b();
        } else {
          HaptikSDK$b();
        }
      }
    }
  }


  /**
   * Cancels the pending long press callback.
   */
  @Override
  public void ICustomTabsCallback$Default() {
    Handler handler = this.handler;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      this.handler = null;
    }
  }

  @Override
  public void values(int cancelMotionEventX, int cancelMotionEventY) {
    this.endTime = SystemClock.uptimeMillis();
    super.values(cancelMotionEventX, cancelMotionEventY);
  }

  @Override
  public void valueOf(MotionEvent motionEventWithChangedScale) {
    this.endTime = SystemClock.uptimeMillis();
    super.valueOf(motionEventWithChangedScale);
  }
}
