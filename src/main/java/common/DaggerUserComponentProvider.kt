package common

import com.app.dream11.dream11.DreamApplication

/** The signed-in user's screen component: builds the presenters those screens ask it for. */
class DaggerUserComponentProvider private constructor() {

    fun pdfViewerPresenter(): PdfViewerPresenter = PdfViewerPresenter(DreamApplication.getInstance())

    companion object {
        private val INSTANCE = DaggerUserComponentProvider()

        @JvmStatic
        fun instance(): DaggerUserComponentProvider = INSTANCE
    }
}
