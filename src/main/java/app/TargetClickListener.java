/*
 * Click listener that ignores the clicked view and passes its stored target to
 * ClickDispatcher.dispatch.
 */
package app;

import android.view.View;

public final class TargetClickListener implements View.OnClickListener {
    public final ClickTarget target;

    public TargetClickListener(ClickTarget target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickDispatcher.dispatch(this.target);
    }
}
