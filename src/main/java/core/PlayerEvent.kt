package core

/** One named event of a player view with its payload. */
class PlayerEvent(val eventName: String) {
    val data: MutableMap<String, Any?> = HashMap()

    fun withPayload(payload: Map<String, Any?>?): PlayerEvent {
        if (payload != null) data.putAll(payload)
        return this
    }

    fun param(key: String): Any? = data[key]

    override fun toString(): String = "PlayerEvent($eventName, $data)"
}
