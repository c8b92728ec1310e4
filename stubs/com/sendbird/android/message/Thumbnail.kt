// Stand-in for the Sendbird Chat SDK's file thumbnail (SDK not served): what the tree's
// UploadedFileInfo calls. A thumbnail read from the platform API's JSON ("width", "height",
// "real_width", "real_height", "url"); its url carries the context's file-auth key when the file
// requires auth, as the file's own url does.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getIntOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault

class Thumbnail internal constructor(
    private val context: SendbirdContext,
    obj: JsonObject,
    private val requireAuth: Boolean,
) {
    val maxWidth: Int = obj.getIntOrDefault("width", 0)
    val maxHeight: Int = obj.getIntOrDefault("height", 0)
    val realWidth: Int = obj.getIntOrDefault("real_width", 0)
    val realHeight: Int = obj.getIntOrDefault("real_height", 0)
    val plainUrl: String = obj.getStringOrDefault("url", "")

    val url: String
        get() = if (requireAuth) plainUrl + "?auth=" + context.eKey else plainUrl

    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("width", maxWidth)
        addProperty("height", maxHeight)
        addProperty("real_width", realWidth)
        addProperty("real_height", realHeight)
        addProperty("url", plainUrl)
    }

    override fun equals(other: Any?): Boolean =
        other is Thumbnail && maxWidth == other.maxWidth && maxHeight == other.maxHeight &&
            realWidth == other.realWidth && realHeight == other.realHeight && plainUrl == other.plainUrl

    override fun hashCode(): Int = arrayOf<Any?>(maxWidth, maxHeight, realWidth, realHeight, plainUrl).contentHashCode()
}
