package internal;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import com.alneren.video.players.FCBaseExoPlayerView;

import java.lang.ref.WeakReference;

import o.ReportingTrackSelection;

/**
 * Track-selection listener of a player view, holding the view weakly so the track selector does
 * not keep it alive; detached views hear nothing.
 */
public final class PlayerViewCallback implements ReportingTrackSelection.Listener {
    private WeakReference<FCBaseExoPlayerView> viewRef;

    public void attach(WeakReference<FCBaseExoPlayerView> viewRef) {
        this.viewRef = viewRef;
    }

    public void detach() {
        this.viewRef = null;
    }

    @Override
    public void onTrackSelected(Format selectedFormat, TrackGroup trackGroup) {
        FCBaseExoPlayerView view = viewRef != null ? viewRef.get() : null;
        if (view != null) {
            view.onTrackSelected(selectedFormat, trackGroup);
        }
    }
}
