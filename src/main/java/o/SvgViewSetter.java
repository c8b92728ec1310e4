/*
 * Setter contract for SVG presentation and text attributes on an Android View subtype T, shaped
 * for values passed from React Native through ReadableArray and ReadableMap. Each method takes the
 * target view first and the value second. Several attributes come in two overloads, a Double and a
 * String, so an implementer must handle both forms of the same attribute.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface SvgViewSetter<T extends View> {
    void setAlignmentBaseline(T view, String str);

    /**
     * The Double and String overloads of one attribute must be handled consistently; the boxed
     * Double parameter can be null where a primitive could not.
     */
    void setBaselineShift(T view, Double value);

    void setBaselineShift(T view, String str);

    void setClipPath(T view, String str);

    /**
     * Several attributes, such as this one, fillRule, strokeLinecap, strokeLinejoin and
     * vectorEffect, arrive as plain ints whose meaning this interface leaves to implementers.
     */
    void setClipRule(T view, int value);

    void setContent(T view, String str);

    void setDisplay(T view, String str);

    void setDx(T view, ReadableArray readableArray);

    void setDy(T view, ReadableArray readableArray);

    void setFill(T view, ReadableMap readableMap);

    void setFillOpacity(T view, float value);

    void setFillRule(T view, int value);

    void setFont(T view, ReadableMap readableMap);

    void setFontSize(T view, Double value);

    void setFontSize(T view, String str);

    void setFontWeight(T view, Double value);

    void setFontWeight(T view, String str);

    void setInlineSize(T view, Double value);

    void setInlineSize(T view, String str);

    void setLengthAdjust(T view, String str);

    void setMarkerEnd(T view, String str);

    void setMarkerMid(T view, String str);

    void setMarkerStart(T view, String str);

    void setMask(T view, String str);

    void setMatrix(T view, ReadableArray readableArray);

    void setName(T view, String str);

    void setPointerEvents(T view, String str);

    void setPropList(T view, ReadableArray readableArray);

    void setResponsible(T view, boolean value);

    void setRotate(T view, ReadableArray readableArray);

    void setStroke(T view, ReadableMap readableMap);

    void setStrokeDasharray(T view, ReadableArray readableArray);

    void setStrokeDasharray(T view, String str);

    void setStrokeDashoffset(T view, float value);

    void setStrokeLinecap(T view, int value);

    void setStrokeLinejoin(T view, int value);

    void setStrokeMiterlimit(T view, float value);

    void setStrokeOpacity(T view, float value);

    void setStrokeWidth(T view, Double value);

    void setStrokeWidth(T view, String str);

    void setTextLength(T view, Double value);

    void setTextLength(T view, String str);

    void setVectorEffect(T view, int value);

    void setVerticalAlign(T view, String str);

    void setX(T view, ReadableArray readableArray);

    void setY(T view, ReadableArray readableArray);
}
