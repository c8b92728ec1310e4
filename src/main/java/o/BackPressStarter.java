/*
 * Back-press callback that starts its stored animator set on every back press it handles.
 */
package o;

import android.animation.AnimatorSet;

import androidx.activity.OnBackPressedCallback;

public final class BackPressStarter extends OnBackPressedCallback {

	final AnimatorSet animatorSet;

	public BackPressStarter(AnimatorSet animatorSet) {
		// Passing true enables the callback at once, so it handles back presses as soon as it is
		// registered.
		super(true);
		this.animatorSet = animatorSet;
	}

	@Override
	public final void handleOnBackPressed() {
		animatorSet.start();
	}
}
