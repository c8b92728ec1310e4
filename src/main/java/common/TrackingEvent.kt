package common

/** An analytics event given as its properties; "eventName" names it. */
interface TrackingEvent {
    fun toProperties(): Map<String, Any>
}
