/*
 * Click listener that ignores the clicked view and passes its stored action to ClickAction.perform
 * on each click.
 */
package o;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

  public final ClickAction action;

  public ClickDispatcher(ClickAction action) {
    this.action = action;
  }

  @Override
  public final void onClick(final View view) {
    ClickAction.perform(action);
  }
}
