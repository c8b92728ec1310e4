/*
 * Listener that reacts only when an animation starts. It begins a 600 ms cross-fade on the given
 * TransitionDrawable and sets the object returned by g2.values for the owner to visibility 0,
 * which is View.VISIBLE.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.TransitionDrawable;

import com.fentavio.storyly.storylypresenter.storylylayer.g2;

public final class FadeInListener extends AnimatorListenerAdapter {
    public final TransitionDrawable drawable;
    public final g2 owner;

    public FadeInListener(TransitionDrawable transitionDrawable, g2 owner) {
        this.drawable = transitionDrawable;
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        this.drawable.startTransition(600);
        g2.values(this.owner).setVisibility(0);
    }
}
