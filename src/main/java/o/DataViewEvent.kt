package o

/** An event a presenter posts to its screen: what happened (eventId) and its data. */
class DataViewEvent @JvmOverloads constructor(val eventId: Int, val data: Any? = null) {
    /** The group window reads the same event as a page action (action, payload), the one-to-one window by id. */
    val action: Int
        get() = eventId
    val payload: Any?
        get() = data
    val id: Int
        get() = eventId
}
