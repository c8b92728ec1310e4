/*
 * Holds the options for listing feed channels, whether empty channels are included and a page
 * size, and turns them into a JSON object or builds them from one. The keys "limit" and
 * "include_empty" must match between toJson and fromJson.
 */
package com.sendbird.android.params

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrDefault
import com.google.gson.JsonElement
import com.google.gson.JsonObject

public class FeedChannelListQueryParams @JvmOverloads internal constructor(
    public var includeEmpty: Boolean = true,
    public var limit: Int = 20
) {
    public fun copy(
        includeEmpty: Boolean = this.includeEmpty,
        limit: Int = this.limit
    ): FeedChannelListQueryParams {
        return FeedChannelListQueryParams(includeEmpty, limit)
    }

    internal fun toJson(): JsonElement {
        return JsonObject().apply {
            addProperty("limit", limit)
            addProperty("include_empty", includeEmpty)
        }
    }

    public companion object {
        /**
         * Reads the same two keys that toJson writes, passing 20 and true as the defaults, which
         * match the constructor's own defaults.
         */
        internal fun fromJson(obj: JsonObject): FeedChannelListQueryParams {
            return FeedChannelListQueryParams(
                limit = obj.getIntOrDefault("limit", 20),
                includeEmpty = obj.getBooleanOrDefault("include_empty", true)
            )
        }
    }
}
