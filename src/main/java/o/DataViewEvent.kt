package o

/** An event a presenter posts to its screen: what happened (eventId) and its data. */
class DataViewEvent(val eventId: Int, val data: Any?)
