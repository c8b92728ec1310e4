package o;

import android.view.View;

/** A flow button without an action: dismisses and completes the flow. */
public final class ButtonFallbackClickListener implements View.OnClickListener {
    public final FlowEvents.MessageEventListener listener;
    public final FlowContext viewContext;


    public ButtonFallbackClickListener(FlowEvents.MessageEventListener listener, FlowContext viewContext) {
        this.listener = listener;
        this.viewContext = viewContext;

    }

    @Override
    public void onClick(View view) {
        ViewBuilder.dispatchEndEvent(listener, viewContext);
    }
}
