/*
 * Stand-in for react-native-svg's generated RNSVGEllipseManagerInterface (react-native-svg is not
 * served), under the name the tree's copy of its delegate (o/SvgViewManagerDelegate) uses: the
 * ellipse manager's prop setters, exactly those the delegate calls.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface SvgViewManagerSetters<T extends View> {
    void setName(T view, String value);
    void setOpacity(T view, float value);
    void setMatrix(T view, ReadableArray value);
    void setMask(T view, String value);
    void setMarkerStart(T view, String value);
    void setMarkerMid(T view, String value);
    void setMarkerEnd(T view, String value);
    void setClipPath(T view, String value);
    void setClipRule(T view, int value);
    void setResponsible(T view, boolean value);
    void setDisplay(T view, String value);
    void setPointerEvents(T view, String value);
    void setFill(T view, ReadableMap value);
    void setFillOpacity(T view, float value);
    void setFillRule(T view, int value);
    void setStroke(T view, ReadableMap value);
    void setStrokeOpacity(T view, float value);
    void setStrokeWidth(T view, String value);
    void setStrokeWidth(T view, Double value);
    void setStrokeLinecap(T view, int value);
    void setStrokeLinejoin(T view, int value);
    void setStrokeDasharray(T view, ReadableArray value);
    void setStrokeDasharray(T view, String value);
    void setStrokeDashoffset(T view, float value);
    void setStrokeMiterlimit(T view, float value);
    void setVectorEffect(T view, int value);
    void setPropList(T view, ReadableArray value);
    void setCx(T view, String value);
    void setCx(T view, Double value);
    void setCy(T view, String value);
    void setCy(T view, Double value);
    void setRx(T view, String value);
    void setRx(T view, Double value);
    void setRy(T view, String value);
    void setRy(T view, Double value);
}
