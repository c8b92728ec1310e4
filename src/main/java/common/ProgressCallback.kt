package common

import o.ErrorFeatureResponse

/** Where a list's background action (accepting a message request...) shows its progress and failure. */
interface ProgressCallback {
    fun showHideProgressBar(show: Boolean)

    fun showErrorMessage(message: ErrorFeatureResponse)
}
