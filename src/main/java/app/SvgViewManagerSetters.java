/*
 * Declares the SVG-specific property setters a view manager must provide, each taking the target
 * view and a value already converted from the bridge's raw form. Several props have String and
 * Double overloads, so lengths such as cx, cy, r and stroke width can arrive either as text or as
 * numbers.
 */
package app;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface SvgViewManagerSetters<T extends View> {
    void setClipPath(T view, String value);
    /**
     * Rule-like props such as clip rule, fill rule, line cap, line join and vector effect take int
     * codes; the delegate derives clipRule by truncating a Double.
     */
    void setClipRule(T view, int value);
    void setCx(T view, String value);
    void setCx(T view, Double value);
    void setCy(T view, String value);
    void setCy(T view, Double value);
    void setDisplay(T view, String value);
    void setFill(T view, ReadableMap value);
    void setFillOpacity(T view, float value);
    void setFillRule(T view, int value);
    void setMarkerEnd(T view, String value);
    void setMarkerMid(T view, String value);
    void setMarkerStart(T view, String value);
    void setMask(T view, String value);
    void setMatrix(T view, ReadableArray value);
    void setName(T view, String value);
    void setPointerEvents(T view, String value);
    void setPropList(T view, ReadableArray value);
    void setR(T view, String value);
    void setR(T view, Double value);
    void setResponsible(T view, boolean value);
    void setStroke(T view, ReadableMap value);
    void setStrokeDasharray(T view, ReadableArray value);
    void setStrokeDasharray(T view, String value);
    void setStrokeDashoffset(T view, float value);
    void setStrokeLinecap(T view, int value);
    void setStrokeLinejoin(T view, int value);
    void setStrokeMiterlimit(T view, float value);
    void setStrokeOpacity(T view, float value);
    void setStrokeWidth(T view, String value);
    void setStrokeWidth(T view, Double value);
    void setVectorEffect(T view, int value);
}
