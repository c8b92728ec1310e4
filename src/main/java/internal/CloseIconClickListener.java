package internal;

import android.view.View;

import so.plotline.insights.FlowViews.FlowDialog;

/** The floating widget's close icon: ends the flow (an event with no action that dismisses and completes it). */
public final class CloseIconClickListener implements View.OnClickListener {
    public final FlowDialog dialog;

    public CloseIconClickListener(FlowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FlowDialog.notifyListener(dialog);
    }
}
