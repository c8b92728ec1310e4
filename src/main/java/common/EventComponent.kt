package common

/** The screen component an analytics event comes from. */
data class EventComponent(val name: String)
