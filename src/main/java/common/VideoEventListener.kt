package common

/** Hears every event of a video player (controls, buttons). */
fun interface VideoEventListener {
    fun onEvent(videoEvent: VideoEvent)
}
