/*
 * Sets a string type on a view of type T.
 */
package o;

import android.view.View;

public interface ViewSetter<T extends View> {
   void setType(T view, String type);
}
