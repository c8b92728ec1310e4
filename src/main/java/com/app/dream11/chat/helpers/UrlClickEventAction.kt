/*
 * Invoking this action tracks a chat URL click as a typed event, combining channel facts from the
 * helper with the caller's group flag and source and the clicked URL itself.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import o.ChannelCustomType
import o.ChannelMemberCount
import o.ChannelUrl
import o.IsAdmin
import o.IsAppUrl
import o.GroupBoolean
import o.OtherUserId
import o.Source
import app.UrlString
import o.UrlClicked

internal class UrlClickEventAction(
    private val url: String,
    private val source: String,
    private val isGroup: Boolean,
    private val helper: ChatEventHelper
) : () -> Unit {

    override fun invoke() = track()

    private fun track() {
        // IsAppUrl is true only when the URL starts with the app's own site prefix, compared
        // case-sensitively. Group status comes from the isGroup argument, not from the channel,
        // and missing channel values fall back to "", -1 and false.
        helper.feature.trackEvent(
            UrlClicked(
                ChannelUrl(helper.chatChannel?.channelUrl.orEmpty()),
                ChannelCustomType(helper.chatChannel?.channelType.orEmpty()),
                ChannelMemberCount(helper.chatChannel?.memberCount ?: -1),
                IsAdmin(helper.chatChannel?.isUserOperator ?: false),
                IsAppUrl(url.startsWith("https://www.app.example/")),
                GroupBoolean(isGroup),
                OtherUserId((helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1),
                Source(source),
                UrlString(url)
            )
        )
    }
}
