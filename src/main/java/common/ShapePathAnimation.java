package common;

import android.graphics.Path;

import java.util.List;

public class ShapePathAnimation extends KeyframeAnimationBase {

    /**
     * The shape and path are reused on every frame. The returned Path is the same object each time
     * and is overwritten by the next call.
     */
    private final ShapeGeometry currentShape = new ShapeGeometry();
    private final Path path;
    private List<ShapeModifier> modifiers;

    @Override
    public Object getValue(AnimationKeyframe keyframe, float progress) {
        return createPath(keyframe, progress);
    }

    public ShapePathAnimation(List keyframes) {
        super(keyframes);
        this.path = new Path();
    }

    public Path createPath(AnimationKeyframe<ShapeGeometry> keyframe, float progress) {
        ShapeGeometry startShape = keyframe.startValue;
        ShapeGeometry endShape = keyframe.endValue;
        this.currentShape.interpolateBetween(startShape, endShape, progress);
        ShapeGeometry modifiedShape = this.currentShape;
        if (!(this.modifiers == null)) {
            // Modifiers apply from last to first, each receiving the previous one's output. With
            // no modifiers the interpolated shape is used unchanged.
            for (int i = this.modifiers.size() - 1; i >= 0; i--) {
                modifiedShape = this.modifiers.get(i).modifyShape(modifiedShape);
            }
        }
        GeometryUtils.toPath(modifiedShape, this.path);
        return this.path;
    }

    public void setModifiers(List<ShapeModifier> shapeModifiers) {
        this.modifiers = shapeModifiers;
    }
}
