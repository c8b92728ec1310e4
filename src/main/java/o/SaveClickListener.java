/*
 * Click listener that forwards every click to the stored crop activity's onSaveClick, whichever
 * view was clicked.
 */
package o;

import android.view.View;

import com.app.dream11.crop.NativeCropImageActivity;

public final class SaveClickListener implements View.OnClickListener {
   public final NativeCropImageActivity activity;

   public SaveClickListener(NativeCropImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onSaveClick();
   }
}
