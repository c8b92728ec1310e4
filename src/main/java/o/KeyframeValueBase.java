package o;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

/**
 * Written for o/AnimatableTextValue (a copy of Lottie's AnimatableTextFrame),
 * whose base, Lottie's BaseAnimatableValue, is package-private. Holds the keyframes the copy reads;
 * getKeyframes/isStatic are the AnimatableValue members a concrete subclass needs (static when
 * there are no keyframes or the only one is static).
 */
abstract class KeyframeValueBase<V, O> implements AnimatableValue<V, O> {
  final List<Keyframe<V>> keyframes;

  KeyframeValueBase(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  @Override
  public boolean isStatic() {
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }
}
