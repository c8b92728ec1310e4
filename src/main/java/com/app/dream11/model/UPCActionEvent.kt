/*
 * Holds one action event's name as an immutable data value.
 */
package com.app.dream11.model

data class UPCActionEvent(
    val name: String
)
