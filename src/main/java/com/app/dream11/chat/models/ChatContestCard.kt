package com.app.dream11.chat.models

import common.FieldName

data class ChatContestCard(
        @field:FieldName("match") val match: ChatContestCardMatch)
