/*
 * Routes React Native property updates for an SVG-style view to typed setter calls on its view
 * manager, chosen by property name. Each case converts the loosely typed bridge value (Boolean,
 * Double, String, ReadableArray or ReadableMap) to the setter's parameter type, often substituting
 * a fixed default for null. Most setters come from SvgViewSetters, reached by casting the manager,
 * while opacity goes through the base manager interface. Names not matched here fall through to
 * BaseViewManagerDelegate.
 */
package app;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;
import o.SvgViewSetters;

/**
 * The bound on U makes the manager both a BaseViewManagerInterface and an SvgViewSetters, which is
 * what the casts to SvgViewSetters below rely on.
 */
public class ShapePropertyDelegate<T extends View, U extends BaseViewManagerInterface<T> & SvgViewSetters<T>> extends BaseViewManagerDelegate<T, U> {
  public ShapePropertyDelegate(U viewManager) {
    super(viewManager);

  }
  @Override
  public void setProperty(T view, String propName, Object value) {
    // Numbers arrive from the bridge as Double, so a value of another type would throw
    // ClassCastException in the casts below.
    switch(propName) {
      // Null maps to false; any other value is unboxed as a Boolean.
      case "responsible":
        ((SvgViewSetters<T>)mViewManager).setResponsible(view, value == null ? false : (boolean)value);
        break;
      case "opacity":
        mViewManager.setOpacity(view, value == null ? 1 : ((Double) value).floatValue());
        break;
      case "clipPath":
        ((SvgViewSetters<T>)mViewManager).setClipPath(view, value == null ? null : (String) value);
        break;
      // intValue truncates toward zero, so 1.0 gives rule 1 and 1.7 also gives 1; null gives 0.
      case "clipRule":
        ((SvgViewSetters<T>)mViewManager).setClipRule(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "name":
        ((SvgViewSetters<T>)mViewManager).setName(view, value == null ? null : (String) value);
        break;
      case "pointerEvents":
        ((SvgViewSetters<T>)mViewManager).setPointerEvents(view, value == null ? null : (String) value);
        break;
      case "display":
        ((SvgViewSetters<T>)mViewManager).setDisplay(view, value == null ? null : (String) value);
        break;
      // Unlike the string and number cases, matrix, propList, stroke, fill and font pass null to
      // the setter unchanged.
      case "matrix":
        ((SvgViewSetters<T>)mViewManager).setMatrix(view, (ReadableArray) value);
        break;
      case "propList":
        ((SvgViewSetters<T>)mViewManager).setPropList(view, (ReadableArray) value);
        break;
      // Only a string or an array reaches a setter; any other value, null included, makes no call
      // at all, so this update leaves the view untouched.
      case "strokeDasharray":
        if (value instanceof String) {
          ((SvgViewSetters<T>)mViewManager).setStrokeDasharray(view, (String)value);
        } else if (value instanceof ReadableArray) {
          ((SvgViewSetters<T>)mViewManager).setStrokeDasharray(view, (ReadableArray)value);
        }
        break;
      case "vectorEffect":
        ((SvgViewSetters<T>)mViewManager).setVectorEffect(view, value == null ? 0  : ((Double) value).intValue());
        break;
      case "stroke":
        ((SvgViewSetters<T>)mViewManager).setStroke(view, (ReadableMap) value);
        break;
      case "strokeDashoffset":
        ((SvgViewSetters<T>)mViewManager).setStrokeDashoffset(view, value == null ? 0  : ((Double) value).floatValue());
        break;
      // Null or any value that is neither String nor Double falls back to the string "1".
      case "strokeWidth":
        if (value instanceof String) {
          ((SvgViewSetters<T>)mViewManager).setStrokeWidth(view, (String)value);
        } else if (value instanceof Double) {
          ((SvgViewSetters<T>)mViewManager).setStrokeWidth(view, (Double)value);
        } else {
          ((SvgViewSetters<T>)mViewManager).setStrokeWidth(view, "1");
        }
        break;
      case "strokeLinecap":
        ((SvgViewSetters<T>)mViewManager).setStrokeLinecap(view, value == null ? 0  : ((Double) value).intValue());
        break;
      case "strokeLinejoin":
        ((SvgViewSetters<T>)mViewManager).setStrokeLinejoin(view, value == null ? 0  : ((Double) value).intValue());
        break;
      case "strokeOpacity":
        ((SvgViewSetters<T>)mViewManager).setStrokeOpacity(view, value == null ? 1  : ((Double) value).floatValue());
        break;
      case "strokeMiterlimit":
        ((SvgViewSetters<T>)mViewManager).setStrokeMiterlimit(view, value == null ? 0  : ((Double) value).floatValue());
        break;
      case "mask":
        ((SvgViewSetters<T>)mViewManager).setMask(view, value == null ? null : (String) value);
        break;
      case "markerMid":
        ((SvgViewSetters<T>)mViewManager).setMarkerMid(view, value == null ? null : (String) value);
        break;
      case "markerEnd":
        ((SvgViewSetters<T>)mViewManager).setMarkerEnd(view, value == null ? null : (String) value);
        break;
      case "markerStart":
        ((SvgViewSetters<T>)mViewManager).setMarkerStart(view, value == null ? null : (String) value);
        break;
      case "fill":
        ((SvgViewSetters<T>)mViewManager).setFill(view, (ReadableMap) value);
        break;
      case "fillOpacity":
        ((SvgViewSetters<T>)mViewManager).setFillOpacity(view, value == null ? 1  : ((Double) value).floatValue());
        break;
      // Null defaults to 1 here, whereas clipRule defaults to 0.
      case "fillRule":
        ((SvgViewSetters<T>)mViewManager).setFillRule(view, value == null ? 1  : ((Double) value).intValue());
        break;
      case "font":
        ((SvgViewSetters<T>)mViewManager).setFont(view, (ReadableMap) value);
        break;
      // Casting null to Double selects the Double overload, since a bare null would match both the
      // String and Double versions.
      case "fontSize":
        if (value instanceof String) {
          ((SvgViewSetters<T>)mViewManager).setFontSize(view, (String)value);
        } else if (value instanceof Double) {
          ((SvgViewSetters<T>)mViewManager).setFontSize(view, (Double)value);
        } else {
          ((SvgViewSetters<T>)mViewManager).setFontSize(view, (Double)null);
        }
        break;
      case "fontWeight":
        if (value instanceof String) {
          ((SvgViewSetters<T>)mViewManager).setFontWeight(view, (String)value);
        } else if (value instanceof Double) {
          ((SvgViewSetters<T>)mViewManager).setFontWeight(view, (Double)value);
        } else {
          ((SvgViewSetters<T>)mViewManager).setFontWeight(view, (Double)null);
        }
        break;
      // Names not listed above, such as common layout or accessibility props, are handled by the
      // base delegate.
      default:
        super.setProperty(view, propName, value);
    }

  }
}
