/*
 * Button text is required, while path may be null.
 */
package com.app.dream11.chat.models

data class AdminMessageCTA(
    val text: String,
    val path: String?
)
