package common

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.garmeza.feature.downloader.FileType

/** The system download service, as the app's downloads use it. */
class DownloadClient private constructor(val manager: DownloadManager) {
    companion object {
        @JvmStatic
        fun getInstance(context: Context): DownloadClient =
            DownloadClient(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
    }
}

/** Queues a file download into the app's downloads folder, shown as a notification while it runs. */
object FileDownloadManager {
    @JvmStatic
    fun download(client: DownloadClient, url: String, folder: String, fileName: String, fileType: FileType, title: String): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setMimeType(fileType.mimeType)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$folder/$fileName")
        return client.manager.enqueue(request)
    }
}

/** Downloads an app update package directly (without the Play Store); the system offers to install it. */
object ApkInstaller {
    @JvmStatic
    fun downloadAndInstall(context: Context, fileName: String, url: String): Long =
        FileDownloadManager.download(DownloadClient.getInstance(context), url, "APK", fileName, FileType.INSTALL, fileName)
}
