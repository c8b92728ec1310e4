package common

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import base.BasePresenter
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.app.dream11.pdfviewer.PDFStatus
import com.app.dream11.pdfviewer.PDFViewerActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import o.PdfViewerViewModel

/**
 * The PDF viewer's presenter: keeps one downloaded copy of each PDF (DownloadManager, in the
 * app's external downloads folder), reports how a download ended, and shares the copy.
 */
class PdfViewerPresenter(private val context: Context) : BasePresenter<PdfViewerViewModel>() {

    private val downloadManager: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /** Download id of each url being fetched. */
    private val downloadIds = HashMap<String, Long>()
    private val status = PublishSubject.create<PDFStatus>()
    private var pdfName: String = ""

    override fun initializeVM(): PdfViewerViewModel = PdfViewerViewModel()

    /** Emits once whether there is a folder to keep the PDF in. */
    fun isPdfReady(): Observable<Boolean> = Observable.fromCallable { downloadFolder() != null }

    fun findLocalPdf(url: String): PdfFile? {
        val file = localFile(url) ?: return null
        return if (file.isFile && file.length() > 0) PdfFile(file) else null
    }

    fun getDownloadedPdf(url: String): PdfFile? = findLocalPdf(url)

    /** Starts the download of url unless one is already running. */
    fun downloadPdf(url: String) {
        if (downloadIds.containsKey(url)) return
        val file = localFile(url) ?: return
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType("application/pdf")
            .setTitle(pdfName.ifEmpty { file.name })
            .setDestinationUri(Uri.fromFile(file))
        pageVM?.loading?.set(true)
        downloadIds[url] = downloadManager.enqueue(request)
    }

    /** A download ended or its notification was clicked: reports the end of url's download. */
    fun updateDownloadProgress(url: String, downloadId: Long) {
        if (downloadIds[url] != downloadId) return
        val state = downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use {
            if (it.moveToFirst()) it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            else DownloadManager.STATUS_FAILED
        }
        val result = when (state) {
            DownloadManager.STATUS_SUCCESSFUL -> PDFStatus.DOWNLOAD_SUCCESS
            DownloadManager.STATUS_FAILED -> PDFStatus.DOWNLOAD_FAILED
            else -> return
        }
        downloadIds.remove(url)
        pageVM?.loading?.set(false)
        status.onNext(result)
    }

    fun downloadStatus(): Observable<PDFStatus> = status

    fun setPdfName(name: String) {
        pdfName = name
    }

    fun showErrorMessage(message: String) {
        postError(message)
    }

    /** Offers the downloaded copy of url to other apps; nothing happens before it is downloaded. */
    fun sharePdf(url: String) {
        val file = findLocalPdf(url)?.file ?: return
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        val send = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_SUBJECT, pdfName)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(send, pdfName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Tracks a user action on the viewer (share, back) with the PDF and where it was opened from. */
    fun logEvent(action: String) {
        val event = NewEvents("PDFViewerAction")
            .addProperty("action", action)
            .addProperty("pdfName", pdfName)
            .addProperty("source", flowState?.getString(PDFViewerActivity.Companion.getSourceKey(), "") ?: "")
        val services = ServiceFactory.getInstance().services
        services.analyticsClient.trackEvent(event, services.userInfo.properties, EventTracker.IN_HOUSE)
    }

    private fun downloadFolder(): File? = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

    /** One file per url in the downloads folder. */
    private fun localFile(url: String): File? =
        downloadFolder()?.let { File(it, "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf") }
}
