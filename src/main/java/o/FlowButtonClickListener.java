package o;

import android.view.View;

/** A flow button with an action: passes the action and dismisses the flow. */
public final class FlowButtonClickListener implements View.OnClickListener {
    public final FlowEvents.MessageEventListener listener;
    public final FlowContext viewContext;
    public final FlowNode node;

    public FlowButtonClickListener(FlowEvents.MessageEventListener listener, FlowContext viewContext, FlowNode node) {
        this.listener = listener;
        this.viewContext = viewContext;
        this.node = node;
    }

    @Override
    public void onClick(View view) {
        ViewBuilder.dispatchVideoEvent(listener, viewContext, node);
    }
}
