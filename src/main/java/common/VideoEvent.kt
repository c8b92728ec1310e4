package common

/**
 * An event of a video player as its container and controls see it: a name and its data. The
 * builders (app/VideoEventsBuilder) start an event from its name alone and add its
 * data with put/putAll, each returning the event.
 */
class VideoEvent(val name: String, data: Map<String, Any?>) {
    private val values: MutableMap<String, Any?> = LinkedHashMap(data)

    val data: Map<String, Any?>
        get() = values

    constructor(name: String) : this(name, emptyMap())

    val eventType: String
        get() = name

    fun eventType(): String = name

    /** Adds (or replaces) one data entry; returns this event. */
    fun put(key: String, value: Any?): VideoEvent {
        values[key] = value
        return this
    }

    /** Adds every entry of [map] to the data; returns this event. */
    fun putAll(map: Map<String, Any?>): VideoEvent {
        values.putAll(map)
        return this
    }

    override fun toString(): String = "VideoEvent($name, $data)"
}
