package com.app.dream11.pdfviewer

/** Outcome of a PDF download, as the viewer's presenter reports it. */
enum class PDFStatus {
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED,
}
