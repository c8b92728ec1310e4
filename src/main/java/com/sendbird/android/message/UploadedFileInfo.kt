/*
 * Builds an uploaded file's description from a server JSON object, reading each field once at
 * construction and falling back to alternate key names. The stored URL stays plain. url appends an
 * auth query parameter from the context on each read when the file requires auth, and each
 * thumbnail is built with the same flag. toJson and toUploadableFileUrlInfo write the parsed
 * values back out, and equality covers the same values.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonArray
import com.google.gson.JsonObject

public class UploadedFileInfo(
    context: SendbirdContext,
    obj: JsonObject
) {
    private val context = context

    internal val requireAuth: Boolean = obj.getBooleanOrDefault("require_auth", false)

    public val plainUrl: String = obj.getStringOrDefault("url", "")

    /**
     * This is computed on every read, so the context's current eKey is used. With requireAuth
     * false it is just plainUrl.
     */
    public val url: String
        get() = if (requireAuth) plainUrl + "?auth=" + context.eKey else plainUrl

    public val thumbnails: List<Thumbnail> =
        obj.getAsJsonObjectList("thumbnails", emptyList()).map { Thumbnail(this.context, it, requireAuth) }

    /**
     * Tries "file_name", then "name". If neither key is present the name is "File".
     */
    public val fileName: String =
        obj.getStringOrNull("file_name") ?: obj.getStringOrNull("name") ?: "File"

    public val fileType: String =
        obj.getStringOrNull("file_type") ?: obj.getStringOrNull("type") ?: ""

    /**
     * If both "file_size" and "size" are absent the size is 0, not null.
     */
    public val fileSize: Int =
        obj.getIntOrNull("file_size") ?: obj.getIntOrNull("size") ?: 0

    @JvmName("toJson\$sendbird_release")
    internal fun toJson(): JsonObject {
        // Writes only the "file_*" keys, so an object parsed from "name", "type" or "size" is
        // written back under different keys. The plain URL is stored, so no auth value ends up in
        // the JSON.
        return JsonObject().apply {
            addProperty("require_auth", requireAuth)
            addProperty("url", plainUrl)
            addProperty("file_name", fileName)
            addProperty("file_type", fileType)
            addProperty("file_size", fileSize)
            add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
        }
    }

    /**
     * The context is left out of the comparison, as it is in hashCode.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UploadedFileInfo

        if (requireAuth != other.requireAuth) return false
        if (plainUrl != other.plainUrl) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    public override fun hashCode(): Int {
        return HashUtils.generateHashCode(requireAuth, plainUrl, thumbnails, fileName, fileType, fileSize)
    }

    internal fun toUploadableFileUrlInfo(): UploadableFileUrlInfo {
        return UploadableFileUrlInfo(
            plainUrl,
            thumbnails.map { it.toJson() }.toJsonArray(),
            requireAuth,
            fileSize,
            fileName,
            fileType
        )
    }
}
