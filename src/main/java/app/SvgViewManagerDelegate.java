/*
 * Routes React Native prop updates for SVG views to typed setters: setProperty matches the prop
 * name, converts the raw bridge value and calls the view manager, falling back to the base
 * delegate for any name it does not handle. Null values map to defaults: opacity 1, clipRule 0,
 * responsible false, and null for the string props.
 */
package app;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class SvgViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & SvgViewManagerSetters<T>>
        extends BaseViewManagerDelegate<T, U> {

    public SvgViewManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, Object value) {
        switch (propName) {
            case "opacity":
                // Numbers arrive from the bridge as Double, so they are narrowed to float or int
                // here; a value of any other type throws ClassCastException.
                mViewManager.setOpacity(
                        view, value == null ? (float) 1 : ((Double) value).floatValue());
                break;
            // The cast reaches the SVG setters; U is bound to implement SvgViewManagerSetters.
            case "matrix":
                ((SvgViewManagerSetters<T>) mViewManager)
                        .setMatrix(view, (ReadableArray) value);
                break;
            case "markerEnd":
                ((SvgViewManagerSetters<T>) mViewManager)
                        .setMarkerEnd(view, value == null ? null : (String) value);
                break;
            case "markerMid":
                ((SvgViewManagerSetters<T>) mViewManager)
                        .setMarkerMid(view, value == null ? null : (String) value);
                break;
            case "pointerEvents":
                ((SvgViewManagerSetters<T>) mViewManager)
                        .setPointerEvents(view, value == null ? null : (String) value);
                break;
            case "mask":
                ((SvgViewManagerSetters<T>) mViewManager)
                        .setMask(view, value == null ? null : (String) value);
                break;
            case "name":
                ((SvgViewManagerSetters<T>) mViewManager)
                        .setName(view, value == null ? null : (String) value);
                break;
            case "markerStart":
                ((SvgViewManagerSetters<T>) mViewManager)
                        .setMarkerStart(view, value == null ? null : (String) value);
                break;
            case "clipPath":
                ((SvgViewManagerSetters<T>) mViewManager)
                        .setClipPath(view, value == null ? null : (String) value);
                break;
            case "clipRule":
                ((SvgViewManagerSetters<T>) mViewManager)
                        .setClipRule(view, value == null ? 0 : ((Double) value).intValue());
                break;
            case "display":
                ((SvgViewManagerSetters<T>) mViewManager)
                        .setDisplay(view, value == null ? null : (String) value);
                break;
            case "responsible":
                ((SvgViewManagerSetters<T>) mViewManager)
                        .setResponsible(view, value == null ? false : (boolean) value);
                break;
            default:
                // Any other name, including ones declared in SvgViewManagerSetters such as fill or
                // stroke, goes to the base delegate.
                super.setProperty(view, propName, value);
                break;
        }
    }
}
