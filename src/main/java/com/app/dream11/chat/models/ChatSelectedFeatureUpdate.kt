package com.app.dream11.chat.models

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate

/**
 * The chat a user minimised, for the RN side to show as a thumbnail: its channel, picture, chat
 * type ("GROUP_CHAT", "DM") and how the thumbnail is retained.
 */
data class ChatSelectedFeatureUpdate(
    val channelUrl: String,
    val profilePic: String?,
    val chatType: String,
    val retentionType: Int
) : FeatureUpdate(EventType.CURRENT_RETAIN_CHAT)
