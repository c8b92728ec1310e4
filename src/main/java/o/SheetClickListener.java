/*
 * A click listener bound to one ActionBottomSheet; any click, whatever the view, is forwarded to
 * ActionBottomSheet.handleClick for that sheet.
 */
package o;

import android.view.View;

import com.alralin.ui.ActionBottomSheet;

public final class SheetClickListener implements View.OnClickListener {
    public final ActionBottomSheet sheet;

    public SheetClickListener(ActionBottomSheet actionBottomSheet) {
        this.sheet = actionBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        ActionBottomSheet.handleClick(this.sheet);
    }
}
