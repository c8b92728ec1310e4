/*
 * When the animation ends, this finishes the activity that hosts the given fragment. A cancelled
 * animation also reaches onAnimationEnd, so cancelling still finishes it. requireActivity throws
 * IllegalStateException if the fragment is detached at that moment.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.tv.ads.controls.WhyThisAdFragment;

public final class FinishActivityAnimatorListener extends AnimatorListenerAdapter {
    final WhyThisAdFragment fragment;

    public FinishActivityAnimatorListener(WhyThisAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.fragment.requireActivity().finish();
    }
}
