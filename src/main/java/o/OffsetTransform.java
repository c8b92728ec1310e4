/*
 * Edge treatment that delegates to another one, shortening the second path argument by a fixed
 * offset and reporting the inner treatment's circularity.
 */
package o;

import com.google.android.material.shape.ShapePath;

public final class OffsetTransform extends EdgeTreatment {
  private final EdgeTreatment inner;
  private final float offset;

  public OffsetTransform(EdgeTreatment inner, float offset) {
    this.inner = inner;
    this.offset = offset;
  }

  @Override
  public void getEdgePath(float stopIndex, float width, float x, ShapePath shapePath) {
    // Only the second argument is reduced. For example, 100 with offset 8 reaches the inner
    // treatment as 92.
    this.inner.getEdgePath(stopIndex, width - this.offset, x, shapePath);
  }

  @Override
  boolean isCircular() {
    return this.inner.isCircular();
  }
}
