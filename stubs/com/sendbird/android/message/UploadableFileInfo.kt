// Stand-in for the Sendbird Chat SDK's description of one file of a multiple-files message (SDK not
// served), written for the tree's MultipleFilesMessage, which rebuilds its create params from its
// uploaded files: each file's url, name, type, size and thumbnail sizes, as given.
package com.sendbird.android.message

class UploadableFileInfo(
    val fileUrl: String?,
    val fileName: String?,
    val fileType: String?,
    val fileSize: Int?,
    val thumbnailSizes: List<ThumbnailSize>,
)

/** A thumbnail's maximum width and height (the tree's MultipleFilesMessage passes a thumbnail's on). */
class ThumbnailSize(val maxWidth: Int, val maxHeight: Int)
