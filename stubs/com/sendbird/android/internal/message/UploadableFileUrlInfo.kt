// Stand-in for the Sendbird Chat SDK's uploaded-file record (SDK not served): what the tree's
// UploadedFileInfo.toUploadableFileUrlInfo builds. It holds a file's upload result as given: url,
// thumbnails (their JSON), whether it requires auth, size, name and type.
package com.sendbird.android.internal.message

import com.google.gson.JsonArray

data class UploadableFileUrlInfo(
    val fileUrl: String,
    val thumbnails: JsonArray,
    val requireAuth: Boolean,
    val fileSize: Int,
    val fileName: String,
    val fileType: String,
)
