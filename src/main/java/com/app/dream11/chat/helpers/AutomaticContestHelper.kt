/*
 * Decides, from a possibly null chat channel, whether the automatic contest feature applies and
 * whether a notification should show, and builds the contest type popup list. Nullable channel
 * values are compared with true or given defaults, so a missing channel yields false.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11Pro.R
import common.PopupMenuLabelItem as PopupItem
import o.PopupItemClickListener as PopupAnchor
import o.DeprecatedSinceApi

class AutomaticContestHelper {

    fun isGroupChannel(channel: IChatChannel?) = channel?.isGroupChannel

    fun isGroupAdmin(channel: IChatChannel?): Boolean? {
        return channel?.isUserOperator
    }

    /**
     * A null channel or null member count counts as 1, which fails the greater-than-one check.
     */
    private fun getMemberCount(channel: IChatChannel?) = channel?.memberCount ?: 1

    fun shouldStartAutomaticContestFeature(channel: IChatChannel?): Boolean {
        return (isGroupChannel(channel) == true
            && isGroupAdmin(channel) == true
            && getMemberCount(channel) > 1)
    }

    /**
     * Returns two items in fixed order, private then group, both anchored to the same window; only
     * the group item follows isSelected.
     */
    fun showContestTypePopup(
        resourceProvider: DeprecatedSinceApi,
        window: PopupAnchor? = null,
        isSelected: Boolean = false
    ): ArrayList<PopupItem> {
        val popupList = ArrayList<PopupItem>()

        // private
        popupList.add(
            PopupItem(
                id = 36,
                name = resourceProvider.getString(R.string.private_contest),
                icon = R.drawable.ic_private_contest,
                isLabelSelected = false,
                anchor = window
            )
        )
        // group
        popupList.add(
            PopupItem(
                id = 35,
                name = resourceProvider.getString(R.string.group_contest),
                icon = R.drawable.ic_group_leaderboard,
                isLabelSelected = isSelected,
                anchor = window
            )
        )
        return popupList
    }

    /**
     * True only when the channel URL exists and differs from groupId.
     */
    fun shouldShowNotification(groupId: String, channel: IChatChannel?): Boolean {
        return channel?.channelUrl?.let { channelUrl ->
            channelUrl != groupId
        } ?: false
    }

}
