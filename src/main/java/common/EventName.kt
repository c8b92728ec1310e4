package common

/** The name of an analytics event. */
data class EventName(val name: String)
