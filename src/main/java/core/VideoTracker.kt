package core

import com.alneren.video.base.VideoSource
import o.VideoSessionManager

/** Ads and analytics of the session entry that plays a source. */
object VideoTracker {

    fun clearAnalyticsSession(videoSource: VideoSource) {
        VideoSessionManager.getSession(videoSource)?.clearAnalytics()
    }

    fun releaseAdManager(videoSource: VideoSource) {
        VideoSessionManager.releaseAdManager(videoSource)
    }

    /** Suspending stops the analytics session without dropping its callback, so it can resume. */
    fun pauseAds(videoSource: VideoSource) {
        VideoSessionManager.getSession(videoSource)?.sessionCallback?.stop(videoSource)
    }

    fun resumeAds(videoSource: VideoSource) {
        VideoSessionManager.startAnalytics(videoSource)
    }
}
