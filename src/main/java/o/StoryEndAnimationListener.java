/*
 * Animation listener that, when an animation ends, calls presenter.HaptikSDK$e() and invokes the
 * object it returns.
 */
package o;

import android.view.animation.Animation;

import com.fentavio.storyly.storylypresenter.m;

public final class StoryEndAnimationListener extends AnimationBase {

  public final m presenter;

  public StoryEndAnimationListener(m presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    presenter.HaptikSDK$e().invoke();
  }
}
