/*
 * Wraps a list of DocumentData keyframes and builds a TextKeyframeAnimation from them whenever an
 * animation is requested.
 */
package o;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableTextValue extends KeyframeValueBase<DocumentData, DocumentData> {

  public AnimatableTextValue(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  public TextKeyframeAnimation toMediaSession() {
    return new TextKeyframeAnimation(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<DocumentData, DocumentData> createAnimation() {
    // Each call builds a new TextKeyframeAnimation over the same keyframes list.
    return toMediaSession();
  }
}
