package o;

import android.graphics.Point;

/**
 * Written for o/PointClickListener: the owner its clickable views report to,
 * each with the Point it captured. No other file names it.
 */
public interface PointPicker {
    void onPointClicked(Point point);
}
