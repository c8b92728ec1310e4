package common

/** Whether the Play in-app review flow completed. */
class InAppReviewResult(val isSuccess: Boolean)

/** Analytics event of an in-app review request. */
class InAppReviewEvent(private val result: InAppReviewResult) : TrackingEvent {
    override fun toProperties(): Map<String, Any> = mapOf("eventName" to "InAppReview", "isSuccess" to result.isSuccess)
}
