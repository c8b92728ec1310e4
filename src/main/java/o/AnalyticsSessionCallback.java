package o;

import com.alneren.video.base.VideoSource;

/** Starts and stops the analytics session of a video session's source. */
public interface AnalyticsSessionCallback {
    void start(VideoSource videoSource);

    void stop(VideoSource videoSource);
}
