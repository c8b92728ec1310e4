package com.app.dream11.chat.viewmodels

/**
 * The DM window's bottom bar in place of the input bar: why the user can't write (muted, blocked,
 * request pending...), an optional call to action and the bar's colours (bound by
 * o/ChatWindowLayoutBindingImpl; the call to action shows only with a text).
 */
class OneToOneChatBottomInfo(
    val messageText: String,
    val messageTextColor: Int,
    val ctaText: String?,
    val ctaColor: Int?,
    val onCTAClicked: (() -> Unit)?,
    val backgroundColor: Int
) {
    val shouldShowCTA: Boolean
        get() = ctaText != null
}
