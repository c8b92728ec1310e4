/*
 * Callback pair reporting when a view of type T is added or removed.
 */
package o;

import android.view.View;

public interface ViewCallback<T extends View> {
    void onViewAdded(T t);

    void onViewRemoved(T t);
}
