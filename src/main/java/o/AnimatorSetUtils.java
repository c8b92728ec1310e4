package o;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorSetUtils {

  // Prepends an empty animator lasting as long as the latest start delay plus duration, then plays all together.
  public static void playTogetherWithLongest(AnimatorSet animation, List<Animator> list) {
    final int count = list.size();
    long maxEndTime = 0;
    for (int i = 0; i < count; i++) {
      final Animator animator = list.get(i);
      maxEndTime =
          Math.max(maxEndTime, animator.getStartDelay() + animator.getDuration());
    }

    final ValueAnimator delayAnimation = ValueAnimator.ofInt(0, 0);
    delayAnimation.setDuration(maxEndTime);

    // This inserts into the caller's list, so the list must be mutable. An empty list yields only
    // a zero-length filler.
    list.add(0, delayAnimation);
    animation.playTogether(list);
  }
}
