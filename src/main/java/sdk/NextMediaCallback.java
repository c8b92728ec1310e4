package sdk;

import android.content.Context;

import java.util.List;

import o.FlowContext;
import o.FlowNode;

/** Downloads a step's remaining videos one after another, then reports completion. */
public class NextMediaCallback implements MediaPreloader.Callback {
    public final Context context;
    public final List<FlowNode> videos;
    public final FlowContext step;
    public final MediaPreloader.Callback callback;

    public NextMediaCallback(Context context, List<FlowNode> videos, FlowContext step, MediaPreloader.Callback callback) {
        this.context = context;
        this.videos = videos;
        this.step = step;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        if (videos == null || videos.isEmpty()) {
            callback.onComplete();
            return;
        }
        FlowNode next = videos.remove(0);
        MediaPreloader.downloadVideo(context, next.videoSettings.sourceUrl, step, this);
    }
}
