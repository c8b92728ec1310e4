/*
 * Click listener that hands each click to PointPickerActions.onPointClicked with the owner and the
 * Point fixed at construction.
 */
package o;

import android.graphics.Point;
import android.view.View;

public final class PointClickListener implements View.OnClickListener {
    public final PointPicker owner;
    public final Point point;

    public PointClickListener(PointPicker owner, Point point) {
        this.owner = owner;
        this.point = point;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PointPickerActions.onPointClicked(this.owner, this.point);
    }
}
