/*
 * Declares the property setters a React Native swipe-refresh view manager implements; each takes
 * the target view T first, with colours given as a ReadableArray or a nullable Integer.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

public interface SwipeRefreshSetters<T extends View> {
    void setColors(T view, ReadableArray colors);

    void setEnabled(T view, boolean enabled);

    void setNativeRefreshing(T view, boolean refreshing);

    void setProgressBackgroundColor(T view, Integer color);

    void setProgressViewOffset(T view, float offset);

    void setRefreshing(T view, boolean refreshing);

    void setSize(T view, String size);
}
