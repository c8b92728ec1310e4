/*
 * Turns five keyframe animations from a DropShadowEffect (colour, opacity, direction, distance and
 * radius) into a Paint shadow layer. The constructor creates each animation, listens to it and
 * adds it to the layer, so frame changes reach onValueChanged. That method marks the shadow stale
 * and forwards the notice to the caller's listener. applyShadow recomputes the layer only while it
 * is marked stale, and the set methods install value callbacks that override the animated values.
 */
package o;

import android.graphics.Color;
import android.graphics.Paint;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.parser.DropShadowEffect;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Applies an animatable drop shadow to a {@link Paint}.
 */
public class ShadowLayerController implements BaseKeyframeAnimation.AnimationListener {

    private final BaseKeyframeAnimation<Integer, Integer> colorState;
    private final BaseKeyframeAnimation<Float, Float> alphaState;
    private final BaseKeyframeAnimation<Float, Float> angleState;
    private final BaseKeyframeAnimation<Float, Float> distanceState;
    private final BaseKeyframeAnimation<Float, Float> blurState;
    private final BaseKeyframeAnimation.AnimationListener callback;
    /**
     * Starts true so that the first applyShadow always sets the layer.
     */
    private boolean needsUpdate = true;

    public ShadowLayerController(
            BaseKeyframeAnimation.AnimationListener callback,
            BaseLayer transformKeyframeAnimations,
            DropShadowEffect interpolatorStore
    ) {
        this.callback = callback;

        colorState = interpolatorStore.getColor().createAnimation();
        colorState.addUpdateListener(this);
        transformKeyframeAnimations.addAnimation(colorState);

        alphaState = interpolatorStore.getOpacity().createAnimation();
        alphaState.addUpdateListener(this);
        transformKeyframeAnimations.addAnimation(alphaState);

        angleState = interpolatorStore.getDirection().createAnimation();
        angleState.addUpdateListener(this);
        transformKeyframeAnimations.addAnimation(angleState);

        distanceState = interpolatorStore.getDistance().createAnimation();
        distanceState.addUpdateListener(this);
        transformKeyframeAnimations.addAnimation(distanceState);

        blurState = interpolatorStore.getRadius().createAnimation();
        blurState.addUpdateListener(this);
        transformKeyframeAnimations.addAnimation(blurState);
    }

    @Override
    public void onValueChanged() {
        needsUpdate = true;
        callback.onValueChanged();
    }

    public void applyShadow(Paint paint) {
        // If no change has been reported since the last call, the paint is left as it is, keeping
        // whatever shadow it already carries.
        if (!needsUpdate) {
            return;
        }

        needsUpdate = false;

        double radians = angleState.getValue() * (Math.PI / 180);
        float distance = distanceState.getValue();

        // The angle is in degrees, clockwise from straight up: 0 gives dx 0 and dy cos(pi) = -1
        // (upward), and 90 gives dx 1 and dy about 0 (to the right). At 90 degrees with distance
        // 10, the offset is (10, about 0).
        float dx = (float) Math.sin(radians);
        float dy = (float) Math.cos(radians + Math.PI);
        float radius = blurState.getValue();
        int alpha = Math.round(alphaState.getValue());
        int color = colorState.getValue();

        // The colour's own alpha is dropped and the opacity value alone sets it; for example, 50
        // supplied through setAlpha becomes 127.5 and rounds to 128.
        int shadowColor = Color.argb(
                alpha, Color.red(color), Color.green(color), Color.blue(color));

        paint.setShadowLayer(radius, dx * distance, dy * distance, shadowColor);
    }

    public void setColor(LottieValueCallback<Integer> color) {
        colorState.setValueCallback(color);
    }

    public void setAlpha(LottieValueCallback<Float> alpha) {
        // Null removes the override; any other callback is wrapped so its values are multiplied by
        // 2.55 before applyShadow rounds them.
        if (alpha == null) {
            alphaState.setValueCallback(null);
        } else {
            alphaState.setValueCallback(new AlphaScaler(alpha));
        }
    }

    public void setAngle(LottieValueCallback<Float> angle) {
        angleState.setValueCallback(angle);
    }

    public void setDistance(LottieValueCallback<Float> distance) {
        distanceState.setValueCallback(distance);
    }

    public void setBlur(LottieValueCallback<Float> blur) {
        blurState.setValueCallback(blur);
    }
}
