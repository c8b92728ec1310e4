package o;

import android.view.View;

/** Close button of a flow: dismisses it without an action. */
public final class CloseClickListener implements View.OnClickListener {
    public final FlowEvents.MessageEventListener listener;
    public final FlowContext viewContext;


    public CloseClickListener(FlowEvents.MessageEventListener listener, FlowContext viewContext) {
        this.listener = listener;
        this.viewContext = viewContext;

    }

    @Override
    public void onClick(View view) {
        ViewBuilder.dispatchSimpleEvent(listener, viewContext);
    }
}
