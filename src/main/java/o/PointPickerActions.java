package o;

import android.graphics.Point;

/**
 * Written for o/PointClickListener, which hands each click to
 * PointPickerActions.onPointClicked(owner, point): the click reports the view's own point to the owner.
 */
public final class PointPickerActions {
    private PointPickerActions() {
    }

    public static void onPointClicked(PointPicker owner, Point point) {
        owner.onPointClicked(point);
    }
}
