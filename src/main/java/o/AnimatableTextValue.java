package o;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class AnimatableTextValue extends KeyframeValueBase<DocumentData, DocumentData> {

  public AnimatableTextValue(List<KeyframeEntry<DocumentData>> keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new animator over the same keyframes.
   */
  public TextKeyframeAnimator toMediaSession() {
    return new TextKeyframeAnimator(keyframes);
  }

  @Override
  public KeyframeAnimationBase createAnimation() {
    // Delegates to toMediaSession.
    return toMediaSession();
  }
}
