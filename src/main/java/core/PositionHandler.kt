package core

import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import com.alneren.video.base.VideoSource
import com.alneren.video.players.FCBaseExoPlayerView

/**
 * Reads positions from a player view's ExoPlayer and, while started, sends a "progress" event
 * every second (playheadPosition and duration in ms).
 */
class PositionHandler(private val view: FCBaseExoPlayerView) {
    private val handler = Handler(Looper.getMainLooper())
    private var source: VideoSource? = null
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            sendProgress()
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    val currentPosition: Long
        get() = view.exoPlayer?.currentPosition ?: 0L

    val bufferedPosition: Long
        get() = view.exoPlayer?.bufferedPosition ?: 0L

    val duration: Long
        get() = known(view.exoPlayer?.duration)

    val isLive: Boolean
        get() = view.exoPlayer?.isCurrentMediaItemLive == true || source?.isLive() == true

    val isPlayingNow: Boolean
        get() = view.exoPlayer?.playWhenReady == true

    fun getContentDuration(): Long = known(view.exoPlayer?.contentDuration)

    fun setSource(videoSource: VideoSource) {
        source = videoSource
    }

    fun setVolume(muted: Boolean) {
        view.exoPlayer?.volume = if (muted) 0f else 1f
    }

    fun seekTo(positionMs: Int) {
        view.exoPlayer?.seekTo(positionMs.toLong())
    }

    fun seekToLive() {
        if (isLive) view.exoPlayer?.seekToDefaultPosition()
    }

    fun start() {
        if (running) return
        running = true
        handler.post(tick)
    }

    fun resume() = start()

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    private fun sendProgress() {
        val data = HashMap<String, Any>()
        data["playheadPosition"] = currentPosition.toInt()
        data["duration"] = duration.toInt()
        data["bufferedPosition"] = bufferedPosition.toInt()
        view.sendEvent("progress", data)
    }

    private fun known(value: Long?): Long = if (value == null || value == C.TIME_UNSET) 0L else value

    companion object {
        private const val PROGRESS_INTERVAL_MS = 1000L
    }
}
