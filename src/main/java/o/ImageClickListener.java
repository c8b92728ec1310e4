package o;

import android.view.View;

/** A flow image: passes its action and dismisses the flow. */
public final class ImageClickListener implements View.OnClickListener {
    public final FlowEvents.MessageEventListener listener;
    public final FlowContext viewContext;
    public final FlowNode node;

    public ImageClickListener(FlowEvents.MessageEventListener listener, FlowContext viewContext, FlowNode node) {
        this.listener = listener;
        this.viewContext = viewContext;
        this.node = node;
    }

    @Override
    public void onClick(View view) {
        ViewBuilder.notifyVideoEvent(listener, viewContext, node);
    }
}
