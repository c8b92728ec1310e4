package common;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Written for common/ShapePathAnimation (a copy of Lottie's ShapeKeyframeAnimation;
 * Lottie's own BaseKeyframeAnimation has a package-private constructor and abstract getValue): holds
 * the keyframes and gives the value of one keyframe at a progress.
 */
public abstract class KeyframeAnimationBase<K, A> {
    protected final List<? extends Keyframe<K>> keyframes;

    KeyframeAnimationBase(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract A getValue(Keyframe<K> keyframe, float progress);
}
