/*
 * Passes each focus change of a view to the static method h.Instrument, along with the owner given
 * at construction.
 */
package o;

import android.view.View;

import com.fentavio.storyly.util.ui.h;

public final class DialogFocusListener implements View.OnFocusChangeListener {
  public final h target;

  public DialogFocusListener(h owner) {
    this.target = owner;
  }

  @Override // android.view.View.OnFocusChangeListener
  public final void onFocusChange(View view, boolean hasFocus) {
    h.Instrument(this.target, hasFocus);
  }
}
