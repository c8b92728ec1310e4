/*
 * Click handler that starts its stored animator set each time the view it is attached to is
 * clicked.
 */
package o;

import android.animation.AnimatorSet;
import android.view.View;

public final class IconClickListener implements View.OnClickListener {
	public final AnimatorSet animatorSet;

	public IconClickListener(AnimatorSet animatorSet) {
		this.animatorSet = animatorSet;
	}

	@Override
	public final void onClick(View view) {
		this.animatorSet.start();
	}
}
