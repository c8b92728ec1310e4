/*
 * Holds one page of poll change logs: polls built from the updated entries, deleted poll ids, and
 * the token and flag for paging.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsLongList
import com.sendbird.android.internal.utils.getBooleanOrThrow
import com.sendbird.android.internal.utils.getStringOrThrow
import com.sendbird.android.poll.Poll
import com.google.gson.JsonObject

internal class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val token: String,
    val hasMore: Boolean,
) {
    /**
     * updated and deleted default to empty lists when absent, while next and has_more are read
     * with the throwing getters; each updated object becomes a Poll in order.
     */
    constructor(context: SendbirdContext, response: JsonObject) :
        this(
            response.getAsJsonObjectList("updated", emptyList())
                .map { Poll.newInstance(context, it) },
            response.getAsLongList("deleted", emptyList()),
            response.getStringOrThrow("next"),
            response.getBooleanOrThrow("has_more")
        )

    // Max updatedAt of updatedPolls, or 0L if there are none.
    private val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0

    /**
     * Includes the derived latestUpdatedTs, which is not a constructor field.
     */
    override fun toString(): String {
        return "PollChangeLogsResult{" +
            "updatedPolls=" + updatedPolls +
            ", deletedPollIds=" + deletedPollIds +
            ", token='" + token + '\'' +
            ", hasMore=" + hasMore +
            ", latestUpdatedTs=" + latestUpdatedTs +
            '}'
    }
}
