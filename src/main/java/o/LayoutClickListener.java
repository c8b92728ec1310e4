/*
 * Click listener that ignores the clicked view and forwards each click to LayoutHost.handleClick
 * with the host given at construction.
 */
package o;

import android.view.View;

public final class LayoutClickListener implements View.OnClickListener {
    public final LayoutHost resource;

    public LayoutClickListener(LayoutHost host) {
        this.resource = host;
    }

    public final void onClick(View view) {
        LayoutHost.handleClick(this.resource);
    }
}
