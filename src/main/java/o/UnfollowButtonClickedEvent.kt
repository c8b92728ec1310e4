package o

/** The unfollow-button analytics event (an unblock-and-follow is tracked as one). */
class UnfollowButtonClickedEvent(
    private val connectionStatus: ConnectionStatusProperty,
    private val otherUserId: OtherUserIdProperty,
    private val source: SourceProperty
) : TrackableEvent {
    override fun getAttributes(): Map<String, Any?> = mapOf(
        "eventName" to "UnfollowButtonClicked",
        "connectionStatus" to connectionStatus.value,
        "other_user_id" to otherUserId.value,
        "source" to source.value
    )
}

class ConnectionStatusProperty(val value: String)

class OtherUserIdProperty(val value: Int)

class SourceProperty(val value: String)
