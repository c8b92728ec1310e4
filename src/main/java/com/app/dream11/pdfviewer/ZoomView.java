/*
 * Pinch-zooms and pans the first child of a LinearLayout. init attaches a ZoomViewTouchListener
 * that holds a ScaleGestureDetector. handleTouch tracks whether a gesture is a drag or a zoom and
 * passes each event to that detector, which calls back onScale to update the scale. After each
 * drag or zoom step, the translation is clamped so the scaled child cannot leave its own bounds,
 * and applyTransform writes the scale and translation onto the child. lastPanX and lastPanY carry
 * the pan over from one gesture to the next.
 */
package com.app.dream11.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import o.ZoomViewTouchListener;

public final class ZoomView extends LinearLayout implements
   ScaleGestureDetector.OnScaleGestureListener {

  private Mode mode = Mode.NONE;
  private float scale = 1f;
  private float translationX;
  private float lastPanX;
  private float dragStartX;
  private float translationY;
  private float lastPanY;
  private float dragStartY;
  private float previousScaleFactor;

  // Skips a frame in which the pinch direction flips, and keeps the zoom between 1x and 4x.
  @Override
  public boolean onScale(final ScaleGestureDetector scaleDetector) {
    float scaleFactor = scaleDetector.getScaleFactor();
    // A zero previous factor means no earlier frame, or a reset after a skipped frame, so this
    // frame is always applied.
    boolean firstSetup = previousScaleFactor == 0.0f;
    boolean samePreviousDirection =
       Math.signum(scaleFactor) == Math.signum(previousScaleFactor);

    if (firstSetup || samePreviousDirection) {
      final float MIN_ZOOM = 1.0F;
      final float MAX_ZOOM = 4.0F;
      scale *= scaleFactor;
      // Example: scale 3.5 times factor 1.2 gives 4.2, which is clamped to 4.0; any result below
      // 1.0 becomes 1.0.
      scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));
      previousScaleFactor = scaleFactor;
    } else {
      // The reset makes the next frame count as a first setup, so at most one frame in a row is
      // skipped.
      previousScaleFactor = 0;
    }
    return true;
  }

  @Override
  public boolean onScaleBegin(final ScaleGestureDetector scaleDetector) {
    return true;
  }

  @Override
  public void onScaleEnd(final ScaleGestureDetector scaleDetector) {
  }

  public ZoomView(final Context context) {
    super(context);
    init(context);
  }

  public ZoomView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ZoomView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public final void init(final Context context) {
    ScaleGestureDetector mScaleGestureDetector;
    if (context != null) {
      mScaleGestureDetector = new ScaleGestureDetector(context, this);
    } else {
      mScaleGestureDetector = null;
    }

    this.setOnTouchListener(new ZoomViewTouchListener(this, mScaleGestureDetector));
  }

  public boolean handleTouch(ScaleGestureDetector mScaleGestureDetector, MotionEvent event) {
      int action = event.getAction();
      switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN: {
          // A drag starts only when zoomed in. The start point subtracts the last pan, so a new
          // drag continues from it: with lastPanX 50 and a touch at 200, dragStartX is 150, and
          // moving to 230 gives translationX 80.
          if (scale > 1) {
            mode = Mode.DRAG;
            dragStartX = event.getX() - lastPanX;
            dragStartY = event.getY() - lastPanY;
          }
          break;
        }
        case MotionEvent.ACTION_MOVE: {
          if (mode == Mode.DRAG) {
            translationX = event.getX() - dragStartX;
            translationY = event.getY() - dragStartY;
          }
          break;
        }
        // When one finger of a pinch lifts, the remaining finger keeps panning.
        case MotionEvent.ACTION_POINTER_UP: {
          mode = Mode.DRAG;
          break;
        }
        case MotionEvent.ACTION_UP: {
          // The saved translation is the base offset for the next ACTION_DOWN.
          mode = Mode.NONE;
          lastPanX = translationX;
          lastPanY = translationY;
          break;
        }
        case MotionEvent.ACTION_POINTER_DOWN: {
          mode = Mode.ZOOM;
          break;
        }
        default:
          break;
      }

      if (mScaleGestureDetector != null) {
        mScaleGestureDetector.onTouchEvent(event);
      }

      // && binds tighter than ||, so this reads (DRAG and scale >= 1) or ZOOM.
      if (mode == Mode.DRAG && scale >= 1 || mode == Mode.ZOOM) {
        // Keeps the parent from taking the gesture over while the child is being panned or zoomed.
        getParent().requestDisallowInterceptTouchEvent(true);

        // Keep the scaled child from being dragged past its own edges.
        float maxDx = (child().getWidth() - (child().getWidth() / scale)) / 2 * scale;
        float maxDy = (child().getHeight() - (child().getHeight() / scale)) / 2 * scale;
        // Example: width 400 at scale 2 gives maxDx (400 − 200) / 2 × 2 = 200, so translationX
        // stays within [−200, 200]. At scale 1 both limits are 0, which pins the child in place.
        translationX = Math.min(Math.max(translationX, -maxDx), maxDx);
        translationY = Math.min(Math.max(translationY, -maxDy), maxDy);
        applyTransform();
      }
      return true;
  }

  private void applyTransform() {
    child().setScaleX(scale);
    child().setScaleY(scale);
    child().setTranslationX(translationX);
    child().setTranslationY(translationY);
  }

  private View child() {
    // The view must already hold a child before any drag or zoom reaches applyTransform or the
    // clamping.
    View childAt = getChildAt(0);
    return childAt;
  }

  enum Mode {
    NONE,
    DRAG,
    ZOOM
  }
}
