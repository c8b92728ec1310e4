package com.alralin.commons.cards

import java.io.Serializable

data class TokenizationKnowMoreData(
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val iconUrl: String?
) : Serializable
