/*
 * Invoking this action tracks a typed group-admin-change event built from the channel URL, the
 * other user's ID and the selection string.
 */
package com.app.dream11.chat.helpers

import analytics.Selection
import o.ChannelUrl
import analytics.GroupAdminChanged
import o.OtherUserId

internal class GroupAdminChangedEventAction(
    private val otherUserId: String,
    private val helper: ChatEventHelper,
    private val selection: String,
) : () -> Unit {
    override fun invoke() = track()

    private fun track() {
        // With no channel the URL is sent as empty, while otherUserId.toLong() throws
        // NumberFormatException on a non-numeric ID.
        helper.feature.trackEvent(
            GroupAdminChanged(
                ChannelUrl(helper.chatChannel?.channelUrl.orEmpty()),
                OtherUserId(otherUserId.toLong()),
                Selection(selection)
            )
        )
    }
}
