package core

import android.content.Context
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import o.AnalyticsSessionCallback

/**
 * A video session's analytics: starting opens a VideoAnalyticsManager on the session's player view
 * (once, until stopped), stopping ends it.
 */
class VideoAnalyticsCallback(private val context: Context, private val playerView: PlayerView) : AnalyticsSessionCallback {
    private var manager: VideoAnalyticsManager? = null

    override fun start(videoSource: VideoSource) {
        if (manager == null) manager = VideoAnalyticsManager(context, videoSource, playerView)
    }

    override fun stop(videoSource: VideoSource) {
        manager?.endSession(videoSource)
        manager = null
    }
}
