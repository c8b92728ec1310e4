package com.sendbird.android.poll

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getLongOrThrow
import com.sendbird.android.internal.utils.getStringOrNull

/**
 * Stand-in for the Sendbird Chat SDK's poll (the SDK is not served): what the tree's
 * `internal/caching/sync/PollChangeLogsResult` calls. A poll read from the platform API's JSON
 * (its "id", "title" and "updated_at" keys); the SDK's options, votes and status are not here.
 */
class Poll private constructor(
    val id: Long,
    val title: String?,
    val updatedAt: Long,
) {
    override fun toString(): String = "Poll{id=$id, title=$title, updatedAt=$updatedAt}"

    companion object {
        /** A poll from its JSON; one without an "id" throws. */
        @JvmStatic
        internal fun newInstance(context: SendbirdContext, obj: JsonObject): Poll =
            Poll(obj.getLongOrThrow("id"), obj.getStringOrNull("title"), obj.getLongOrDefault("updated_at", 0L))
    }
}
