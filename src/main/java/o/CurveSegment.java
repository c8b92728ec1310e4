/*
 * Holds one curve segment as two control points and an end vertex, each a mutable PointF that the
 * setters update in place.
 */
package o;

import android.graphics.PointF;

public class CurveSegment
{
  private final PointF controlPoint1;
  private final PointF controlPoint2;
  private final PointF vertex;
  
  public CurveSegment()
  {
    this.controlPoint1 = new PointF();
    this.controlPoint2 = new PointF();
    this.vertex = new PointF();
  }
  
  public CurveSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex)
  {
    // Stores the given points themselves, so later changes to them, or to points returned by the
    // getters, alter this segment.
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    this.vertex = vertex;
  }
  
  public PointF getControlPoint1()
  {
    return this.controlPoint1;
  }
  
  public PointF getControlPoint2()
  {
    return this.controlPoint2;
  }
  
  public PointF getVertex()
  {
    return this.vertex;
  }
  
  public void setControlPoint1(float x, float y)
  {
    this.controlPoint1.set(x, y);
  }
  
  public void setControlPoint2(float x, float y)
  {
    this.controlPoint2.set(x, y);
  }
  
  public void setVertex(float x, float y)
  {
    this.vertex.set(x, y);
  }
  
  @Override
  public String toString()
  {
    // Vertex first, two decimals each: vertex (1, 2.5) prints as v=1.00,2.50 in a locale that uses
    // a dot.
    return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", new Object[] { Float.valueOf(this.vertex.x), Float.valueOf(this.vertex.y), Float.valueOf(this.controlPoint1.x), Float.valueOf(this.controlPoint1.y), Float.valueOf(this.controlPoint2.x), Float.valueOf(this.controlPoint2.y) });
  }
}
