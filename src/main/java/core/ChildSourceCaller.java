package core;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Written for core/TimelineController (a copy of media3's MediaSourceList),
 * which hands one to each child source it prepares: the compiled form of MediaSourceList's
 * caller lambda. A child's refreshed source info only tells the controller that its playlist
 * changed (TimelineController.notifyChanged, the lambda's body).
 */
final class ChildSourceCaller implements MediaSource.MediaSourceCaller {
    private final TimelineController controller;

    ChildSourceCaller(TimelineController controller) {
        this.controller = controller;
    }

    @Override
    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
        controller.notifyChanged();
    }
}
