package o

/** Keys of the chat's counters in the app's settings. */
object ChatPrefKeys {
    fun glTagCountKey(): String = "should_show_new_gl_tag"
    fun dmCountKey(): String = "should_show_new_chat_tag"
}

/** Keys of the chat's stored channels. */
object ChannelKeys {
    fun selectedChannelKey(): String = "selected_channel_url"
}
