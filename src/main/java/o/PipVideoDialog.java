package o;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/** A video step in a small window over the screen (picture in picture) that leaves the screen usable. */
public class PipVideoDialog extends ModalDialog {
    protected PipVideoDialog(Activity activity, FlowContext message, FlowEvents.MessageEventListener listener, View content) {
        super(activity, ResourceIds.Styles.plotline_pip_transparent, message, listener, content);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    /** Null when no view can be built for the step. */
    public static PipVideoDialog create(Activity activity, FlowEvents.MessageEventListener listener, FlowContext message) {
        View content = ViewBuilder.createView(activity, message, listener);
        return content == null ? null : new PipVideoDialog(activity, message, listener, content);
    }
}
