/*
 * Forwards each click to the static f.toString, passing the stored f instance; the clicked View is
 * not used.
 */
package app;

import android.view.View;

import so.plotline.insights.FlowViews.f;

public final class FlowViewClickListener implements View.OnClickListener {
    public final f videoFlowView;

    public FlowViewClickListener(f videoFlowView) {
        this.videoFlowView = videoFlowView;
    }

    @Override
    public final void onClick(View view) {
        f.toString(this.videoFlowView);
    }
}
