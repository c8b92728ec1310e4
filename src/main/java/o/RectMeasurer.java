/*
 * Maps a rectangle to a single float measurement, such as a fixed value.
 */
package o;

import android.graphics.RectF;

public interface RectMeasurer {
	float measure(final RectF rect);
}
