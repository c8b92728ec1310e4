/*
 * Declares one setter per SVG shape property that a view of type T accepts, each taking the view
 * and the new value. Two props have two overloads each, stroke width as Double or String and dash
 * array as ReadableArray or String, so an implementer must handle both forms. Fill and stroke
 * arrive as ReadableMap, while the matrix, prop list and array form of the dash array arrive as
 * ReadableArray from the React Native bridge.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface SvgShapeSetter<T extends View> {

    void setClipPath(T view, String clipPath);

    void setClipRule(T view, int clipRule);

    void setD(T view, String d);

    void setDisplay(T view, String display);

    void setFill(T view, ReadableMap color);

    void setFillOpacity(T view, float opacity);

    void setFillRule(T view, int ruleInt);

    void setMarkerEnd(T view, String markerEnd);

    void setMarkerMid(T view, String markerMid);

    void setMarkerStart(T view, String markerStart);

    void setMask(T view, String mask);

    void setMatrix(T view, ReadableArray matrixArray);

    void setName(T view, String name);

    void setPointerEvents(T view, String pointerEvents);

    void setPropList(T view, ReadableArray propList);

    void setResponsible(T view, boolean responsible);

    void setStroke(T view, ReadableMap strokeColors);

    void setStrokeDasharray(T view, ReadableArray dasharray);

    void setStrokeDasharray(T view, String dasharray);

    void setStrokeDashoffset(T view, float dashoffset);

    void setStrokeLinecap(T view, int linecap);

    void setStrokeLinejoin(T view, int linejoin);

    void setStrokeMiterlimit(T view, float miterlimit);

    void setStrokeOpacity(T view, float strokeOpacity);

    void setStrokeWidth(T view, Double strokeWidth);

    void setStrokeWidth(T view, String strokeWidth);

    void setVectorEffect(T view, int vectorEffect);

}
