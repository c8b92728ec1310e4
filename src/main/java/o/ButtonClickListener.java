/*
 * Click listener that stores a modal, an action and a button id, and passes all three to d.$values
 * on every click.
 */
package o;

import android.view.View;

import so.plotline.insights.Modal.d;

public final class ButtonClickListener implements View.OnClickListener {

   public final d modal;
   public final ModalAction action;
   public final Integer buttonId;

   public ButtonClickListener(d modal, ModalAction action, Integer buttonId) {
      this.modal = modal;
      this.action = action;
      this.buttonId = buttonId;
   }

   @Override
   public final void onClick(View view) {
      // The clicked View is not used.
      d.$values(this.modal, this.action, this.buttonId);
   }
}
