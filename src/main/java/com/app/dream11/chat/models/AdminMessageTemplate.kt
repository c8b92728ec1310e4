/*
 * Every field is nullable and defaults to null, so partial templates can be built.
 */
package com.app.dream11.chat.models

data class AdminMessageTemplate(
    val title: String? = null,
    val subtitle: String? = null,
    val cta: AdminMessageCTA? = null,
    val icon: String? = null,
    val type: String? = null
)
