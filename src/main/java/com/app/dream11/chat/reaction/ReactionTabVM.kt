/*
 * Immutable value holding a reaction key, its drawable and count.
 */
package com.app.dream11.chat.reaction

data class ReactionTabVM(
    val key: String,
    val drawable: Int,
    val count: Int,
)
