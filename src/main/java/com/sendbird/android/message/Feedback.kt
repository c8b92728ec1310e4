package com.sendbird.android.message

import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

/**
 * Represents a feedback for a message.
 *
 * @property id The unique identifier of the feedback.
 * @property rating The rating of the feedback.
 * @property comment The comment of the feedback.
 */
data class Feedback(
    val id: Long,
    val rating: FeedbackRating,
    val comment: String?,
) {
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("rating", rating.value)
            // A null comment is left out of the JSON, and create reads it back as null.
            addIfNonNull("comment", comment)
        }
    }

    companion object {
        @Suppress("ReturnCount")
        internal fun create(
            obj: JsonObject
        ): Feedback? {
            val id = obj.getLongOrNull("id") ?: return null
            // The inner return exits create, so an unknown rating string rejects the whole
            // feedback, just as a missing one does.
            val rating = obj.getStringOrNull("rating")?.let { FeedbackRating.from(it) ?: return null }
                ?: return null
            val comment = obj.getStringOrNull("comment")

            return Feedback(
                id = id,
                rating = rating,
                comment = comment,
            )
        }
    }
}
