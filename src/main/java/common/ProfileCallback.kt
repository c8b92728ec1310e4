package common

import o.ChecksSdkIntAtLeast

/**
 * Results of a follow or profile action taken from a recommended-profiles row (written from its
 * caller, chat/chatlist/ChatListVM): a warning to show, an error, or a success message.
 */
interface ProfileCallback {
    fun showWarningMessage(message: String)

    fun onError(error: ChecksSdkIntAtLeast)

    fun onSuccess(message: String)
}
