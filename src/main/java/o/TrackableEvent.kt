package o

/** An analytics event given as its attributes (the event name under "eventName"). */
interface TrackableEvent {
    fun getAttributes(): Map<String, Any?>
}
