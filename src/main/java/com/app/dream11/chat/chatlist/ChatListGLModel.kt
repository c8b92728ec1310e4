/*
 * Immutable value holding a tour name, nullable rank, rank change and pot fields, an
 * incentivisation flag and an Int icon.
 */
package com.app.dream11.chat.chatlist

import com.app.dream11.core.service.graphql.api.type.RankChange

data class ChatListGLModel(
    val tourName: String,
    val rank: Int?,
    val rankChange: RankChange?,
    val enableIncentivisation: Boolean,
    val potStatus: String?,
    val potAmount: String?,
    val glIcon: Int
)
