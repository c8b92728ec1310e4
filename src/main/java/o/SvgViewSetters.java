/*
 * Declares one setter per SVG presentation property, each taking the target view and a value typed
 * as the React Native bridge delivers it. Paints and fonts arrive as ReadableMap, matrices and
 * lists as ReadableArray, enumerations such as rules, caps and joins as int, and opacities as
 * float.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

/**
 * T binds an implementation to one View subclass, so every setter receives the view already typed.
 */
public interface SvgViewSetters<T extends View> {
    void setClipPath(T instance, String value);

    void setClipRule(T instance, int value);

    void setDisplay(T instance, String value);

    void setFill(T instance, ReadableMap value);

    void setFillOpacity(T instance, float value);

    void setFillRule(T instance, int value);

    void setFont(T instance, ReadableMap value);

    /**
     * Font size, font weight and stroke width each have a String and a Double overload, so a value
     * can arrive as text or as a number; an implementation must handle both.
     */
    void setFontSize(T instance, String value);

    void setFontSize(T instance, Double value);

    void setFontWeight(T instance, String value);

    void setFontWeight(T instance, Double value);

    void setMarkerEnd(T instance, String value);

    void setMarkerMid(T instance, String value);

    void setMarkerStart(T instance, String value);

    void setMask(T instance, String value);

    void setMatrix(T instance, ReadableArray value);

    void setName(T instance, String value);

    void setPointerEvents(T instance, String value);

    void setPropList(T instance, ReadableArray value);

    void setResponsible(T instance, boolean value);

    void setStroke(T instance, ReadableMap value);

    /**
     * Dash arrays likewise accept either a bridge array or a string.
     */
    void setStrokeDasharray(T instance, ReadableArray value);

    void setStrokeDasharray(T instance, String value);

    void setStrokeDashoffset(T instance, float value);

    void setStrokeLinecap(T instance, int value);

    void setStrokeLinejoin(T instance, int value);

    void setStrokeMiterlimit(T instance, float value);

    void setStrokeOpacity(T instance, float value);

    void setStrokeWidth(T instance, String value);

    void setStrokeWidth(T instance, Double value);

    void setVectorEffect(T instance, int value);
}
