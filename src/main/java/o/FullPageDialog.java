package o;

import android.app.Activity;
import android.view.View;

/** A flow step over the whole screen (full-page modal). */
public class FullPageDialog extends ModalDialog {
    protected FullPageDialog(Activity activity, FlowContext message, FlowEvents.MessageEventListener listener, View content) {
        super(activity, ResourceIds.Styles.plotline_dialog_fullscreen, message, listener, content);
    }

    /** Null when no view can be built for the step. */
    public static FullPageDialog create(Activity activity, FlowContext message, FlowEvents.MessageEventListener listener) {
        View content = ViewBuilder.createView(activity, message, listener);
        return content == null ? null : new FullPageDialog(activity, message, listener, content);
    }
}
