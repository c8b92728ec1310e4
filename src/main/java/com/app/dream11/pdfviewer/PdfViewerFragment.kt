/*
 * Shows a PDF inside a fragment by reading its URL and title from the flow state in onCreate, so
 * every later method depends on onCreate having run first. On each resume it waits for the
 * presenter to report readiness, then renders a locally stored copy or starts a download and
 * renders once the presenter reports success. Rendering turns every page into a full-size bitmap
 * shown in an ImageView stacked in the binding's container. The download receiver is registered in
 * onCreate, forwards progress to the presenter, and is unregistered and completed in onDestroy.
 */
package com.app.dream11.pdfviewer

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.dream11.R
import o.ZoomViewBinding
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.pdfviewer.PDFStatus.DOWNLOAD_FAILED
import com.app.dream11.pdfviewer.PDFStatus.DOWNLOAD_SUCCESS
import com.app.dream11.pdfviewer.pdfdownload.PdfDownloadBroadcastReceiver
import base.BasePresenter
import common.DaggerUserComponentProvider
import common.MvpView
import common.PdfFile
import common.PdfViewerPresenter

class PdfViewerFragment : BaseFragmentMVP<MvpView>() {
    /**
     * Resolved through the component provider on first use, not at construction.
     */
    private val presenter: PdfViewerPresenter by lazy {
        DaggerUserComponentProvider.instance().pdfViewerPresenter()
    }

    private lateinit var binding: ZoomViewBinding
    private lateinit var pdfUrl: String
    private lateinit var pdfName: String

    /**
     * One instance is shared by registration in onCreate, progress observation and unregistration
     * in onDestroy.
     */
    private val downloadReceiver: PdfDownloadBroadcastReceiver = PdfDownloadBroadcastReceiver()

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<MvpView> = presenter as BasePresenter<MvpView>

    companion object {
        val requestView: Int = 101
        val requestShare: Int = 102
        val requestDownload: Int = 103
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Failing fast here matters because pdfUrl and pdfName are lateinit and every later method
        // reads them.
        val safeFlowState = getFlowState() ?: throw IllegalStateException("FlowState cannot be null")
        pdfUrl = safeFlowState.getString(PDFViewerActivity.Companion.getUrlKey())
        pdfName = safeFlowState.getString(PDFViewerActivity.Companion.getTitleKey())
        setTitle(safeFlowState.getString(PDFViewerActivity.Companion.getTitleKey()))
        // With a null context nothing is registered, and the matching unregister in onDestroy is
        // skipped the same way.
        context?.registerReceiver(
            downloadReceiver,
            IntentFilter().apply {
                addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
            }
        )
        setHasOptionsMenu(true)
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_pdf_viewer

    override fun onPageVMUpdate(pageVM: MvpView?) {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = rootBinding as ZoomViewBinding
        // Returning false leaves the touch unconsumed, so the zoom view still handles it; init
        // runs on every touch.
        binding.zoomView.setOnTouchListener { _, _ ->
            binding.zoomView.init(requireContext())
            false
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.isPdfReady().observe {
            // Only a true value acts; a local copy takes precedence, and the download observers
            // are attached before downloadPdf starts the download.
            if (it) {
                val localPdf: PdfFile? = presenter.findLocalPdf(pdfUrl)
                // A PdfFile whose file is null counts as not available locally.
                if (localPdf?.file != null) {
                    renderPdf(localPdf)
                } else {
                    observeDownloadProgress()
                    observeDownloadStatus()
                    presenter.downloadPdf(pdfUrl)
                }
            }
        }
    }

    private fun observeDownloadProgress() {
        downloadReceiver.observable.observe {
            presenter.updateDownloadProgress(pdfUrl, it)
        }
    }

    private fun observeDownloadStatus() {
        presenter.downloadStatus()?.observe {
            when (it) {
                DOWNLOAD_SUCCESS -> renderPdf(presenter.getDownloadedPdf(pdfUrl))
                DOWNLOAD_FAILED -> {
                    val message = ""
                    val actionText = getString(R.string.try_again)
                    showError(view, message, actionText)
                }
                else -> { /** Do nothing */ }
            }
        }
    }

    /**
     * A null pdfFile only sets the name. Any exception from opening the file, allocating bitmaps
     * or rendering ends in one generic error message from the presenter.
     */
    private fun renderPdf(pdfFile: PdfFile?) {
        presenter.setPdfName(pdfName)
        if (pdfFile != null) {
            try {
                pdfFile.file?.let {
                    val parcelFileDescriptor = ParcelFileDescriptor.open(it, ParcelFileDescriptor.MODE_READ_ONLY)
                    // The nested finally blocks close each page and the renderer even when a page
                    // fails, and use then closes the descriptor; PdfRenderer allows only one open
                    // page at a time, so each page must close before the next openPage.
                    parcelFileDescriptor?.use { fileDescriptor ->
                        val pdfRenderer = PdfRenderer(fileDescriptor)
                        try {
                        // Clearing first keeps pages from an earlier render from being duplicated
                        // when rendering runs again.
                        binding.container.removeAllViews()
                        for (i in 0 until pdfRenderer.pageCount) {
                            val page = pdfRenderer.openPage(i)
                            try {
                            // The bitmap matches the page size at four bytes per pixel, so a 612
                            // by 792 page takes 1,938,816 bytes, and all pages stay in memory
                            // together.
                            val createdBitmap = Bitmap.createBitmap(
                                page.width,
                                page.height,
                                Bitmap.Config.ARGB_8888
                            )
                            page.render(createdBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            val pdfImageView = ImageView(context)
                            pdfImageView.apply {
                                setImageBitmap(createdBitmap)
                                adjustViewBounds = true
                            }
                            binding.container.addView(pdfImageView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                            } finally {
                                page.close()
                            }
                        }
                        } finally {
                            pdfRenderer.close()
                        }
                    }
                }
            } catch (exception: Exception) {
                presenter.showErrorMessage(getString(R.string.something_went_wrong))
            }
        }
    }

    override fun onDestroy() {
        try {
            // Unregistering a receiver that was never registered throws, and the catch still lets
            // super.onDestroy run.
            context?.unregisterReceiver(downloadReceiver)
            downloadReceiver.complete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pdf_viewer_options_settings, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share -> {
                // Sharing and the share event both key off the same item; returning true marks the
                // selection handled.
                presenter.sharePdf(pdfUrl)
                presenter.logEvent("share")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed(): Boolean {
        // The back event is logged before the base class decides whether the press is consumed.
        presenter.logEvent("back")
        return super.onBackPressed()
    }
}
