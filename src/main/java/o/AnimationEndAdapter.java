/*
 * Animation listener with empty start and repeat callbacks; subclasses supply onAnimationEnd.
 */
package o;

import android.view.animation.Animation;

public abstract class AnimationEndAdapter implements Animation.AnimationListener
{
	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
