package o;

import android.app.Activity;
import android.view.View;

import so.plotline.insights.Modal.DraggableModalView;

/** A tap on the test device's floating button reloads the campaigns, hiding the button meanwhile. */
public final class ModalClickListener implements View.OnClickListener {
    public final DraggableModalView floater;
    public final Activity activity;

    public ModalClickListener(DraggableModalView floater, Activity activity) {
        this.floater = floater;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MessageManager.showWhenLoaded(floater, activity);
    }
}
