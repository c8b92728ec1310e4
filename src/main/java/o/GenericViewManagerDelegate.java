/*
 * Wraps a React Native view manager in BaseViewManagerDelegate; setProperty only passes each prop
 * straight to the base delegate, so prop handling is the base class's.
 */
package o;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class GenericViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & ViewPropsSetter<T>> extends BaseViewManagerDelegate<T, U> {
    public GenericViewManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, Object value) {
        super.setProperty(view, propName, value);
    }
}
