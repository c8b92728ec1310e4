/*
 * Click listener that stores a ViewBinder and one of its items when constructed, and on each click
 * calls onItemClick with that binder and item.
 */
package o;

import android.view.View;

public final class InflatedIdClickListener implements View.OnClickListener {

    public final ViewBinder binder;
    public final ViewBinder.Item item;

    public InflatedIdClickListener(ViewBinder binder, ViewBinder.Item item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Invoked through a typed null reference
        ((ViewBinder.Item) null).onItemClick(this.binder, this.item);
    }
}
