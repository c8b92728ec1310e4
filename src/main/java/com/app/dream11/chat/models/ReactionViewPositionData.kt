package com.app.dream11.chat.models

/** Where the long-pressed message sits on screen, for placing the reaction picker over it. */
data class ReactionViewPositionData(val x: Float, val y: Float, val isSentBySelf: Boolean)
