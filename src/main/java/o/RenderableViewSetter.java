/*
 * Contract for applying SVG-style rendering props from React Native to a view of type T, with one
 * setter per prop. Paint props (fill, stroke) arrive as a ReadableMap. Enumerated props such as
 * fill rule, line cap, line join, clip rule and vector effect arrive as int codes. References such
 * as clip path, mask, markers and href arrive as strings.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface RenderableViewSetter<T extends View> {
  void setDisplay(T paramT, String paramString);

  void setFill(T paramT, ReadableMap paramReadableMap);

  void setFillRule(T paramT, int paramInt);

  void setFillOpacity(T paramT, float paramFloat);

  void setStroke(T paramT, ReadableMap paramReadableMap);

  void setStrokeOpacity(T paramT, float paramFloat);

  /**
   * Stroke width, x, y, width and height each have a String and a Double overload, so an
   * implementation must accept either form for the same prop.
   */
  void setStrokeWidth(T paramT, String paramString);

  void setStrokeWidth(T paramT, Double paramDouble);

  void setStrokeLinecap(T paramT, int paramInt);

  void setStrokeLinejoin(T paramT, int paramInt);

  void setStrokeDasharray(T paramT, String paramString);

  void setStrokeDasharray(T paramT, ReadableArray paramReadableArray);

  void setStrokeDashoffset(T paramT, float paramFloat);

  void setStrokeMiterlimit(T paramT, float paramFloat);

  void setClipRule(T paramT, int paramInt);

  void setClipPath(T paramT, String paramString);

  void setMarkerStart(T paramT, String paramString);

  void setMarkerMid(T paramT, String paramString);

  void setMarkerEnd(T paramT, String paramString);

  void setVectorEffect(T paramT, int paramInt);

  void setMatrix(T paramT, ReadableArray paramReadableArray);

  void setPropList(T paramT, ReadableArray paramReadableArray);

  void setMask(T paramT, String paramString);

  void setX(T paramT, String paramString);

  void setX(T paramT, Double paramDouble);

  void setY(T paramT, String paramString);

  void setY(T paramT, Double paramDouble);

  void setWidth(T paramT, String paramString);

  void setWidth(T paramT, Double paramDouble);

  void setHeight(T paramT, String paramString);

  void setHeight(T paramT, Double paramDouble);

  void setHref(T paramT, String paramString);

  void setResponsible(T paramT, boolean paramBoolean);

  void setName(T paramT, String paramString);

  void setPointerEvents(T paramT, String paramString);
}
