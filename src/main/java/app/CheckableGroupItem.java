/*
 * Checkable item exposing an id and accepting a listener that receives the item, typed as T, and
 * its checked state.
 */
package app;

import android.widget.Checkable;

public interface CheckableGroupItem<T extends CheckableGroupItem<T>> extends Checkable {

    int getId();

    void setInternalOnCheckedChangeListener(OnCheckedChangeListener<T> listener);

    interface OnCheckedChangeListener<C> {
        void onCheckedChanged(C checkable, boolean checked);
    }

}
