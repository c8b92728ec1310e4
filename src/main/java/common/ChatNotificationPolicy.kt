package common

/**
 * While the app is in the foreground, a chat's messages raise no notification when that chat is
 * open on screen; JS's chat-window focus events set and clear it (ReactHomeActivity.updateChatFocus).
 */
object ChatNotificationPolicy {
    @Volatile
    @JvmStatic
    var openChatId: String? = null

    @JvmStatic
    fun shouldNotify(chatId: String): Boolean = chatId != openChatId
}
