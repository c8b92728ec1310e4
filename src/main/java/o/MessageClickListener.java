/*
 * Click listener that forwards each click to MessageHelper.handleClick with the event listener and
 * ClickAction captured at construction; the clicked view is ignored.
 */
package o;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    public final ViewFinder.MessageEventListener listener;
    public final ClickAction action;

    public MessageClickListener(ViewFinder.MessageEventListener listener, ClickAction action) {
        this.listener = listener;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        MessageHelper.handleClick(this.listener, this.action);
    }
}
