package com.app.dream11.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A PDF page is zoomed by a two-finger spread on its ZoomView (through o.ZoomViewTouchListener). */
@RunWith(RobolectricTestRunner.class)
public class ZoomViewTest {
  @Test
  public void spreadingTwoFingersZoomsThePage() {
    ZoomView zoom = new ZoomView(RuntimeEnvironment.getApplication());
    View page = new FrameLayout(RuntimeEnvironment.getApplication());
    zoom.addView(page, 1000, 1000);
    new FrameLayout(RuntimeEnvironment.getApplication()).addView(zoom);
    zoom.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    zoom.layout(0, 0, 1000, 1000);
    assertEquals(1f, page.getScaleX(), 0f);

    long t = 0;
    zoom.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 1, 400, 400));
    zoom.dispatchTouchEvent(event(t += 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 400, 600));
    for (int step = 1; step <= 10; step++) {
      zoom.dispatchTouchEvent(event(t += 10, MotionEvent.ACTION_MOVE, 2, 400 - 20 * step, 600 + 20 * step));
    }
    assertTrue("page scale " + page.getScaleX(), page.getScaleX() > 1f);
  }

  /** Pointer 0 stays at (a, a); pointer 1, when down, is at (b, b). */
  private static MotionEvent event(long time, int action, int pointers, float a, float b) {
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
    for (int i = 0; i < pointers; i++) {
      props[i] = new MotionEvent.PointerProperties();
      props[i].id = i;
      props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = i == 0 ? a : b;
      coords[i].y = i == 0 ? a : b;
      coords[i].pressure = 1;
      coords[i].size = 1;
    }
    return MotionEvent.obtain(0, time, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }
}
