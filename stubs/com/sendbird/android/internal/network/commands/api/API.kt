// Stand-in for the Sendbird Chat SDK's endpoint table (SDK not served): the paths of the tree's
// built requests, in the Sendbird platform API's scheme (public: /v3/...; internal: /v3/sdk/...).
package com.sendbird.android.internal.network.commands.api

enum class API(private val path: String) {
    USERS_USERID_LOGIN("/users/%s/login"),
    USERS_USERID_MYGROUPCHANNELS("/users/%s/my_group_channels"),
    GROUPCHANNELS_CHANNELURL("/group_channels/%s"),
    OPENCHANNELS_CHANNELURL("/open_channels/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD("/group_channels/%s/messages/mark_as_read"),
    /** Push delivery acknowledgement (the tree's PushAckGroupChannelRequest; the path is the stand-in's). */
    PUSH_DELIVERY("/push/delivery"),
    /** A channel's pinned messages, by channel type and url (the tree's PinnedMessageListQuery; the path is the stand-in's). */
    CHANNELS_CHANNELURL_PINNEDMESSAGES("/%s_channels/%s/pinned_messages");

    fun publicUrl(): String = "/v3$path"

    fun url(internal: Boolean): String = if (internal) "/v3/sdk$path" else publicUrl()
}
