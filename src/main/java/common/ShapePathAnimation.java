/*
 * Produces an android Path for a shape keyframe at a given progress. It interpolates the start and
 * end ShapeData into a reused ShapeData, passes it through any shape modifiers, then rebuilds one
 * reused Path from the result. Every call returns the same Path object, so a caller holding the
 * previous result sees it overwritten.
 */
package common;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.ShapeModifierContent;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import o.PathUtils;

public class ShapePathAnimation extends KeyframeAnimationBase {

    /**
     * Scratch shape that is overwritten by each interpolation.
     */
    private final ShapeData currentShape = new ShapeData();
    private final Path path;
    private List<ShapeModifierContent> modifiers;

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        return createPath(keyframe, progress);
    }

    public ShapePathAnimation(List keyframes) {
        super(keyframes);
        this.path = new Path();
    }

    public Path createPath(Keyframe<ShapeData> keyframe, float progress) {
        ShapeData startShape = keyframe.startValue;
        ShapeData endShape = keyframe.endValue;
        this.currentShape.interpolateBetween(startShape, endShape, progress);
        ShapeData modifiedShape = this.currentShape;
        if (!(this.modifiers == null)) {
            // Modifiers run from the last in the list to the first, each receiving the previous
            // one's output. With [A, B], the result is A(B(shape)).
            for (int i = this.modifiers.size() - 1; i >= 0; i--) {
                modifiedShape = this.modifiers.get(i).modifyShape(modifiedShape);
            }
        }
        PathUtils.buildPath(modifiedShape, this.path);
        return this.path;
    }

    public void setModifiers(List<ShapeModifierContent> shapeModifiers) {
        // Stored by reference; null turns modification off.
        this.modifiers = shapeModifiers;
    }
}
