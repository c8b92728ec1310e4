package com.app.dream11.chat.models

/** A contest created from a chat, to post in it as a card: the card, and whether the creator joined and leads it. */
data class ContestJoinInfo(val contestCard: ChatContestCard, val isJoined: Boolean, val isLeader: Boolean)
