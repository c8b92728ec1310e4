package internal;

import android.view.View;

import so.plotline.insights.FlowViews.FlowDialog;

/** The floating widget's second image: tucks the widget half away at its edge, or brings it back. */
public final class SecondViewClickListener implements View.OnClickListener {
    public final FlowDialog dialog;

    public SecondViewClickListener(FlowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FlowDialog.togglePartialVisibility(dialog);
    }
}
