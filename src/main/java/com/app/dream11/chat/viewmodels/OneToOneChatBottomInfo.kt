package com.app.dream11.chat.viewmodels

/**
 * The DM window's bottom bar in place of the input bar: why the user can't write (muted, blocked,
 * request pending...), an optional call to action and the bar's colours.
 */
class OneToOneChatBottomInfo(
    val text: String,
    val textColor: Int,
    val ctaText: String?,
    val ctaColor: Int?,
    val onCtaClick: (() -> Unit)?,
    val backgroundColor: Int
)
