package o;

public final class OffsetTransform extends PathTransform {
  private final PathTransform inner;
  private final float offset;

  public OffsetTransform(PathTransform inner, float offset) {
    this.inner = inner;
    this.offset = offset;
  }

  @Override
  public void apply(float stopIndex, float width, float x, Behavior shapePath) {
    // Reduces the width by offset before delegating, so width 100 with offset 8 passes 92.
    this.inner.apply(stopIndex, width - this.offset, x, shapePath);
  }

  @Override
  boolean isCircular() {
    return this.inner.isCircular();
  }
}
