package o;

import java.util.List;

/**
 * Float keyframes; each createAnimation call builds a new FloatValueAnimation over the same list.
 */
public class FloatKeyframes extends AnimatableValueBase<Float, Float> {
    public FloatKeyframes(List<KeyframeEntry<Float>> list) {
        super(list);
    }

    @Override
    public ValueAnimation<Float, Float> createAnimation() {
        return new FloatValueAnimation(this.keyframes);
    }
}
