/*
 * Holds the options for listing notification templates: optional keys, a limit and a reverse flag.
 */
package com.sendbird.android.params

internal class NotificationTemplateListParams {
    var keys: List<String>? = null
    var limit = 20
    var reverse = false

    fun copy(
        reverse: Boolean = this.reverse,
        keys: List<String>? = this.keys,
        limit: Int = this.limit
    ): NotificationTemplateListParams {
        return NotificationTemplateListParams().also {
            it.reverse = reverse
            // The new object gets its own list of keys, so later changes to the caller's list do
            // not reach it; null stays null.
            it.keys = keys?.toList()
            it.limit = limit
        }
    }
}
