package com.app.dream11.chat

import com.app.dream11Pro.R

/**
 * The reactions the chat offers, by the key the chat service stores them under, with their
 * drawables, in picker order.
 */
val chatReactionMap: Map<String, Int> = linkedMapOf(
    "trophy" to R.drawable.ic_chat_reaction_trophy
)
