package app;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

/**
 * Maps each SVG prop name to the matching typed setter on the view manager. Any name not listed
 * here falls through to the base delegate.
 */
public class SvgViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & SvgViewManagerInterface<T>>
        extends BaseViewManagerDelegate<T, U> {

    public SvgViewManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, Object value) {
        switch (propName) {
            case "opacity":
                // A null opacity resets the view to 1, fully opaque. A non-null value must arrive
                // as a Double, or the cast throws ClassCastException.
                mViewManager.setOpacity(
                        view, value == null ? (float) 1 : ((Double) value).floatValue());
                break;
            case "matrix":
                ((SvgViewManagerInterface<T>) mViewManager)
                        .setMatrix(view, (ReadableArray) value);
                break;
            case "markerEnd":
                ((SvgViewManagerInterface<T>) mViewManager)
                        .setMarkerEnd(view, value == null ? null : (String) value);
                break;
            case "markerMid":
                ((SvgViewManagerInterface<T>) mViewManager)
                        .setMarkerMid(view, value == null ? null : (String) value);
                break;
            case "pointerEvents":
                ((SvgViewManagerInterface<T>) mViewManager)
                        .setPointerEvents(view, value == null ? null : (String) value);
                break;
            case "mask":
                ((SvgViewManagerInterface<T>) mViewManager)
                        .setMask(view, value == null ? null : (String) value);
                break;
            case "name":
                ((SvgViewManagerInterface<T>) mViewManager)
                        .setName(view, value == null ? null : (String) value);
                break;
            case "markerStart":
                ((SvgViewManagerInterface<T>) mViewManager)
                        .setMarkerStart(view, value == null ? null : (String) value);
                break;
            case "clipPath":
                ((SvgViewManagerInterface<T>) mViewManager)
                        .setClipPath(view, value == null ? null : (String) value);
                break;
            case "clipRule":
                ((SvgViewManagerInterface<T>) mViewManager)
                        .setClipRule(view, value == null ? 0 : ((Double) value).intValue());
                break;
            case "display":
                ((SvgViewManagerInterface<T>) mViewManager)
                        .setDisplay(view, value == null ? null : (String) value);
                break;
            case "responsible":
                ((SvgViewManagerInterface<T>) mViewManager)
                        .setResponsible(view, value == null ? false : (boolean) value);
                break;
            // Common view props such as transforms and accessibility are handled by the base
            // delegate.
            default:
                super.setProperty(view, propName, value);
                break;
        }
    }
}
