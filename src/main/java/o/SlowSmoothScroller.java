/*
 * Smooth scroller with a fixed speed of 100 ms per inch. For example, at 400 dpi each pixel takes
 * 0.25 ms.
 */
package o;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class SlowSmoothScroller extends LinearSmoothScroller {
	SlowSmoothScroller(Context context) {
		super(context);
	}

	@Override
	public float calculateSpeedPerPixel(DisplayMetrics metrics) {
		float millisPerInch = 100.0F;
		float density = (float) metrics.densityDpi;
		return millisPerInch / density;
	}
}
