package com.app.dream11.chat

import com.sendbird.android.channel.GroupChannel

/** Channel kinds by custom type: group chats, DMs, and DMs left as a ghost after an unfollow. */
val GroupChannel.isGroupChat: Boolean
    get() = customType == "GROUP_CHAT"

val GroupChannel.isOneOnOneChat: Boolean
    get() = customType == "DM"

val GroupChannel.isOnOnOneGhostChannel: Boolean
    get() = customType == "X"

/** Pushes show unless the user turned them off for this channel. */
fun isPushNotificationsToBeShown(channel: GroupChannel): Boolean =
    channel.myPushTriggerOption != GroupChannel.PushTriggerOption.OFF
