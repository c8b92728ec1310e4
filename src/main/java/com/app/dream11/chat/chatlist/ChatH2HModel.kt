/*
 * Holds a head-to-head comparison of opponent and own scores with a team name.
 */
package com.app.dream11.chat.chatlist

data class ChatH2HModel(
    val opponentScore: Int,
    val selfScore: Int,
    val teamName: String
)
