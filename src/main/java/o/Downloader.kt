/*
 * Declares one download call: a link saved under a file name and path, plus an optional checksum,
 * callback and resume flag.
 */
package o

import com.garmeza.feature.downloader.FileType

internal interface Downloader {
    fun download(
        link: String,
        fileName: String,
        filePath: String,
        fileType: FileType,
        checksum: String? = null,
        callback: DownloadCallback? = null,
        isResume: Boolean = false
    )
}
