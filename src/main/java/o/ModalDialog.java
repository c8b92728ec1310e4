package o;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * A flow step shown as a centred modal: the step's view (ViewBuilder) in a transparent dialog. A
 * cancel (back press) reports the step as dismissed.
 */
public class ModalDialog extends Dialog {
    public final FlowContext message;
    public final FlowEvents.MessageEventListener listener;

    protected ModalDialog(Activity activity, int theme, FlowContext message, FlowEvents.MessageEventListener listener, View content) {
        super(activity, theme);
        this.message = message;
        this.listener = listener;
        setContentView(content);
        setOnCancelListener(dialog -> ViewBuilder.sendEvent(listener, message.flowId, null, null, null, null, false, true));
    }

    /** Null when no view can be built for the step. */
    public static ModalDialog create(Activity activity, FlowContext message, FlowEvents.MessageEventListener listener) {
        View content = ViewBuilder.createView(activity, message, listener);
        return content == null ? null : new ModalDialog(activity, ResourceIds.Styles.plotline_modal_transparent, message, listener, content);
    }
}
