/*
 * Gson maps the JSON key "match" onto the match property.
 */
package com.app.dream11.chat.models

import com.google.gson.annotations.SerializedName as FieldName

data class ChatContestCard(
        @field:FieldName("match") val match: ChatContestCardMatch)
