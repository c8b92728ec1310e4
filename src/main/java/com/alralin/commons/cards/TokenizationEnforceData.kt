package com.alralin.commons.cards

import java.io.Serializable

data class TokenizationEnforceData(
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val iconUrl: String?,
    val isFinalAppealEnabled: Boolean,
    val finalAppealTitle: String?,
    val finalAppealMessage: String?
) : Serializable
