/*
 * Declares setters that apply switch properties to a view of type T: boolean states such as
 * enabled and on, and nullable Integer colours for thumb and track.
 */
package app;

import android.view.View;

public interface SwitchViewSetter<T extends View> {
    void setDisabled(T view, boolean value);

    void setEnabled(T view, boolean value);

    void setNativeValue(T view, boolean value);

    void setOn(T view, boolean value);

    void setThumbColor(T view, Integer value);

    void setThumbTintColor(T view, Integer value);

    void setTrackColorForFalse(T view, Integer value);

    void setTrackColorForTrue(T view, Integer value);

    void setTrackTintColor(T view, Integer value);

    void setValue(T view, boolean value);
}
