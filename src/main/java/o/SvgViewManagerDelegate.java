/*
 * Routes React Native prop updates for an SVG view to the typed setters of its view manager. Each
 * known prop name is matched and its loosely typed value is cast or converted. Null values map to
 * fixed defaults, and any name not listed falls through to the base delegate.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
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
      case "cx":
        // Length props accept either a String or a Double. Anything else, null included, is passed
        // as a Double null; the cast picks the Double overload, since a bare null would fit both.
        if (value instanceof String){
          mViewManager.setCx(view, (String) value);
        } else if (value instanceof Double) {
          mViewManager.setCx(view, (Double) value);
        } else {
          mViewManager.setCx(view, (Double) null);
        }
        break;
      case "cy":
        if (value instanceof String){
          mViewManager.setCy(view, (String) value);
        } else if (value instanceof Double) {
          mViewManager.setCy(view, (Double) value);
        } else {
          mViewManager.setCy(view, (Double) null);
        }
        break;
      case "rx":
        if (value instanceof String){
          mViewManager.setRx(view, (String) value);
        } else if (value instanceof Double) {
          mViewManager.setRx(view, (Double) value);
        } else {
          mViewManager.setRx(view, (Double) null);
        }
        break;
      case "ry":
        if (value instanceof String){
          mViewManager.setRy(view, (String) value);
        } else if (value instanceof Double) {
          mViewManager.setRy(view, (Double) value);
        } else {
          mViewManager.setRy(view, (Double) null);
        }
        break;
      case "matrix":
        mViewManager.setMatrix(view,(ReadableArray) value);
        break;
      case "responsible":
        // Casting Object to boolean unboxes a Boolean; a value of any other type throws
        // ClassCastException.
        mViewManager.setResponsible(view, value == null ? false : (boolean) value);
        break;
      case "display":
        mViewManager.setDisplay(view, value == null ? null : (String) value);
        break;
      case "fill":
        mViewManager.setFill(view,(ReadableMap) value);
        break;
      case "fillOpacity":
        // Numbers arrive as Double and are narrowed. A null value becomes the default: 1 for
        // fillOpacity, opacity and strokeOpacity, and 0 for most of the others.
        mViewManager.setFillOpacity(view, value == null ? 1f : ((Double) value).floatValue());
        break;
      case "fillRule":
        // fillRule defaults to 1 while clipRule defaults to 0.
        mViewManager.setFillRule(view, value == null ? 1 : ((Double)value).intValue());
        break;
      case "mask":
        mViewManager.setMask(view, value == null ? null : (String) value);
        break;
      case "clipPath":
        mViewManager.setClipPath(view, value == null ? null : (String) value);
        break;
      case "clipRule":
        mViewManager.setClipRule(view, value == null ? 0 : ((Double)value).intValue());
        break;
      case "propList":
        mViewManager.setPropList(view,(ReadableArray) value);
        break;
      case "opacity":
        mViewManager.setOpacity(view, value == null ? 1f : ((Double) value).floatValue());
        break;
      case "vectorEffect":
        mViewManager.setVectorEffect(view, value == null ? 0 : ((Double)value).intValue());
        break;
      case "stroke":
        mViewManager.setStroke(view,(ReadableMap) value);
        break;
      case "strokeDasharray":
        // If the value is neither a String nor a ReadableArray, including null, no setter is
        // called and the previous dash array stays in place.
        if (value instanceof String){
          mViewManager.setStrokeDasharray(view, (String) value);
        } else if (value instanceof ReadableArray) {
          mViewManager.setStrokeDasharray(view, (ReadableArray) value);
        }
        break;
      case "strokeDashoffset":
        mViewManager.setStrokeDashoffset(view, value == null ? 0f : ((Double) value).floatValue());
        break;
      case "strokeLinecap":
        mViewManager.setStrokeLinecap(view, value == null ? 0 : ((Double)value).intValue());
        break;
      case "strokeLinejoin":
        mViewManager.setStrokeLinejoin(view, value == null ? 0 : ((Double)value).intValue());
        break;
      case "strokeMiterlimit":
        mViewManager.setStrokeMiterlimit(view, value == null ? 0f : ((Double) value).floatValue());
        break;
      case "strokeWidth":
        if (value instanceof String){
          mViewManager.setStrokeWidth(view, (String) value);
        } else if (value instanceof Double) {
          mViewManager.setStrokeWidth(view, (Double) value);
        } else {
          // Unlike the other length props, a missing or unrecognised strokeWidth becomes the
          // String "1" rather than null.
          mViewManager.setStrokeWidth(view, (String) "1");
        }
        break;
      case "strokeOpacity":
        mViewManager.setStrokeOpacity(view, value == null ? 1f : ((Double) value).floatValue());
        break;
      case "name":
        mViewManager.setName(view, value == null ? null : (String) value);
        break;
      case "markerStart":
        mViewManager.setMarkerStart(view, value == null ? null : (String) value);
        break;
      case "markerMid":
        mViewManager.setMarkerMid(view, value == null ? null : (String) value);
        break;
      case "markerEnd":
        mViewManager.setMarkerEnd(view, value == null ? null : (String) value);
        break;
      case "pointerEvents":
        mViewManager.setPointerEvents(view, value == null ? null : (String) value);
        break;
      default:
        // Prop names not matched above are handled by BaseViewManagerDelegate.
        super.setProperty(view, propName, value);
    }
  }
}
