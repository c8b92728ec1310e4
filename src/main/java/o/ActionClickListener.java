/*
 * Click handler that starts the animator set it was built with each time the view it is attached
 * to is clicked.
 */
package o;

import android.animation.AnimatorSet;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
	public final AnimatorSet animatorSet;

	public ActionClickListener(AnimatorSet animatorSet) {
		this.animatorSet = animatorSet;
	}

	@Override
	public final void onClick(View view) {
		this.animatorSet.start();
	}
}
