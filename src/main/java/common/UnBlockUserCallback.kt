package common

import o.ErrorFeatureResponse

/** What the unblock sheet tells its opener: the unblocked user, the message to show, or the error. */
interface UnBlockUserCallback {
    fun showUnblocked(guid: String)
    fun showUnblockedName(name: String)
    fun showError(error: ErrorFeatureResponse)
}
