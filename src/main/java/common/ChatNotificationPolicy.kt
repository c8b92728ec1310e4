package common

/**
 * While the app is in the foreground, a chat's messages raise no notification when that chat is
 * open on screen; the chat windows set and clear it.
 */
object ChatNotificationPolicy {
    @Volatile
    @JvmStatic
    var openChatId: String? = null

    @JvmStatic
    fun shouldNotify(chatId: String): Boolean = chatId != openChatId
}
