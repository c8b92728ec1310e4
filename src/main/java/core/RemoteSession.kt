package core

import com.alneren.video.base.VideoSource

/** A playback running on a cast receiver; it reports playhead events. */
interface RemoteSession {
    fun getVideoSource(): VideoSource?
    fun addListener(listener: MediaEventListener)
    fun removeListener(listener: MediaEventListener)
}

/** Receives media events (PROGRESS, PAUSED, FINISHED, DID_PLAY) of a remote or local player. */
fun interface MediaEventListener {
    fun onMediaEvent(event: MediaEvent?)
}

/** A media event: its name and values such as playheadPosition. */
class MediaEvent(val eventName: String?, private val values: Map<String, Any?>) {
    fun getLong(key: String): Long = (values[key] as? Number)?.toLong() ?: 0L
}
