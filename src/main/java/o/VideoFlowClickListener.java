package o;

import android.view.View;

import so.plotline.insights.FlowViews.VideoFlowView;

/**
 * Each click calls VideoFlowView.showControls on the view captured at construction.
 */
public final class VideoFlowClickListener implements View.OnClickListener {
    public final VideoFlowView videoFlowView;

    public VideoFlowClickListener(VideoFlowView view) {
        this.videoFlowView = view;
    }

    @Override
    public final void onClick(View view) {
        this.videoFlowView.showControls();
    }
}
