package common

import o.ErrorFeatureResponse

/**
 * Results of a follow or profile action taken from a recommended-profiles row (written from its
 * caller, chat/chatlist/ChatListVM): a warning to show, an error, or a success message.
 */
interface ProfileCallback {
    fun showWarningMessage(message: String)

    fun onError(error: ErrorFeatureResponse)

    fun onSuccess(message: String)
}
