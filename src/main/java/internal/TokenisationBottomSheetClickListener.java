/*
 * Forwards each click to the static TokenisationBottomSheet.handleClick with the sheet stored at
 * construction; the clicked view is ignored.
 */
package internal;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

public final class TokenisationBottomSheetClickListener implements View.OnClickListener {
    public final TokenisationBottomSheet sheet;

    public TokenisationBottomSheetClickListener(TokenisationBottomSheet tokenisationBottomSheet) {
        // The field is final, so each listener serves one sheet.
        this.sheet = tokenisationBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TokenisationBottomSheet.handleClick(this.sheet);
    }
}
