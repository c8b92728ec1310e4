/*
 * A React Native view-manager delegate whose manager must also implement
 * SafeAreaViewManagerInterface; setProperty only forwards to the base delegate, so only the
 * properties the base delegate handles are applied.
 */
package o;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;
import com.facebook.react.viewmanagers.SafeAreaViewManagerInterface;

public class ViewDelegate<T extends View, U extends BaseViewManagerInterface<T> & SafeAreaViewManagerInterface<T>>
extends BaseViewManagerDelegate<T, U> {
    public ViewDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, Object value) {
        super.setProperty(view, propName, value);
    }
}
