/*
 * Click listener that ignores the clicked view and calls submit on the UPICollectFragment it was
 * constructed with.
 */
package o;

import android.view.View;

import com.alralin.ui.upi.UPICollectFragment;

public final class UpiClickListener implements View.OnClickListener {
    public final UPICollectFragment fragment;

    public UpiClickListener(UPICollectFragment uPICollectFragment) {
        this.fragment = uPICollectFragment;
    }

    public final void onClick(View view) {
        this.fragment.submit();
    }
}
