package common

import com.app.dream11.model.ErrorModel

/** An error shown by its title and message, without a server error behind it. */
data class ErrorInfo(val title: String?, val message: String?) {
    companion object {
        /** The app error's title and text. */
        @JvmStatic
        fun createFromErrorModel(errorModel: ErrorModel) = ErrorInfo(errorModel.error.msgTitle, errorModel.error.msgText)
    }
}
