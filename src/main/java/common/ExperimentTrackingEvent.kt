package common

/** Sent when experiments are fetched from the server. */
data class ExperimentTrackingEvent(
    val experimentCount: ExperimentCount,
    val eventLabel: EventLabel,
    val remoteFlag: RemoteFlag,
) : TrackingEvent {
    override fun toProperties(): Map<String, Any> = mapOf(
        "eventName" to "ExperimentTracking",
        "experimentCount" to experimentCount.value,
        "eventLabel" to eventLabel.value,
        "remoteFlag" to remoteFlag.value,
    )
}

data class ExperimentCount(val value: Int)

data class EventLabel(val value: String)

data class RemoteFlag(val value: Boolean)
