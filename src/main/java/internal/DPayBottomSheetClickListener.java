/*
 * Forwards each click to the static DPayBottomSheet.handleClick with the sheet captured at
 * construction; the clicked view is not used.
 */
package internal;

import android.view.View;

import com.alralin.ui.bottomsheets.DPayBottomSheet;

public final class DPayBottomSheetClickListener implements View.OnClickListener {
    public final DPayBottomSheet sheet;

    public DPayBottomSheetClickListener(DPayBottomSheet dPayBottomSheet) {
        this.sheet = dPayBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DPayBottomSheet.handleClick(this.sheet);
    }
}
