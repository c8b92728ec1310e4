/*
 * Forwards each click to ClickableItem.handleClick with the item given at construction, whatever
 * view was clicked.
 */
package o;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ClickableItem item;

    public ItemClickListener(ClickableItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ClickableItem.handleClick(this.item);
    }
}
