package o;

import android.view.View;

/** A tapped inline-widget container: passes its action, the widget stays. */
public final class WidgetClickListener implements View.OnClickListener {
    public final FlowEvents.MessageEventListener listener;
    public final FlowContext viewContext;
    public final FlowNode node;

    public WidgetClickListener(FlowEvents.MessageEventListener listener, FlowContext viewContext, FlowNode node) {
        this.listener = listener;
        this.viewContext = viewContext;
        this.node = node;
    }

    @Override
    public void onClick(View view) {
        ViewBuilder.dispatchFragmentEvent(listener, viewContext, node);
    }
}
