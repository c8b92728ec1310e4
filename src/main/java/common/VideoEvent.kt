package common

/** An event of a video player as its container and controls see it: a name and its data. */
class VideoEvent(val name: String, val data: Map<String, Any?>) {
    val eventType: String
        get() = name

    fun eventType(): String = name

    override fun toString(): String = "VideoEvent($name, $data)"
}
