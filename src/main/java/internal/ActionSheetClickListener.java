/*
 * Forwards clicks on a view to the static ActionBottomSheet.handleClick, passing along the sheet
 * given at construction.
 */
package internal;

import android.view.View;

import com.alralin.ui.ActionBottomSheet;

public final class ActionSheetClickListener implements View.OnClickListener {
    public final ActionBottomSheet actionSheet;

    public ActionSheetClickListener(ActionBottomSheet actionBottomSheet) {
        this.actionSheet = actionBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view itself is ignored; only the stored sheet is passed.
        ActionBottomSheet.handleClick(this.actionSheet);
    }
}
