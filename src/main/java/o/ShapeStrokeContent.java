/*
 * Draws a Lottie shape stroke. The constructor passes the stroke's cap, join and other properties
 * to `StrokeBaseContent` and creates a color animation. That animation both notifies this content
 * and is held by the layer. `addValueCallback` overrides the color, or replaces the color filter
 * animation. `draw` loads the current color and any filter into the paint, then lets the base
 * class draw.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

public class ShapeStrokeContent extends StrokeBaseContent {
    private final String name;
    private KeyframeValueAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    private final boolean hidden;
    private final KeyframeValueAnimation<Integer, Integer> colorAnimation;
    private final DrawingLayer layer;

    public ShapeStrokeContent(LottieDrawable lottieDrawable, DrawingLayer layer, ShapeStroke shapeStroke) {
        super(lottieDrawable, layer, shapeStroke.getCapType().toPaintCap(), shapeStroke.getJoinType().toPaintJoin(), shapeStroke.ah$b(), shapeStroke.ah$a(), shapeStroke.ag$a(), shapeStroke.InstrumentAction(), shapeStroke.valueOf());
        this.layer = layer;
        this.name = shapeStroke.getName();
        this.hidden = shapeStroke.isHidden();
        this.colorAnimation = shapeStroke.getColor().createAnimation();
        this.colorAnimation.addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T t, PropertyValueCallback<T> callback) {
        super.addValueCallback(t, callback);
        // Keys are compared by identity against the `PropertyKeys` constants. Any other key is
        // handled only by the superclass call.
        if (t == PropertyKeys.INT_TWO) {
            this.colorAnimation.setValueCallback((PropertyValueCallback<Integer>) callback);
        } else if (t == PropertyKeys.COLOR_FILTER) {
            KeyframeValueAnimation<ColorFilter, ColorFilter> animation = this.colorFilterAnimation;
            // The old filter animation is removed from the layer before being replaced, so at most
            // one is registered. A null callback leaves none.
            if (animation != null) {
                this.layer.removeAnimation(animation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new CallbackValueAnimation<>((PropertyValueCallback<ColorFilter>) callback);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        // Hidden strokes skip everything, including the base draw.
        if (this.hidden) {
            return;
        }
        // Reads the color as an int through the `IntValueAnimation` cast. `draw` sets the color
        // filter only when a filter animation exists.
        this.paint.setColor(((IntValueAnimation) this.colorAnimation).getIntValue());
        KeyframeValueAnimation<ColorFilter, ColorFilter> animation = this.colorFilterAnimation;
        if (animation != null) {
            this.paint.setColorFilter(animation.getValue());
        }
        super.draw(canvas, matrix, i);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
