package com.alralin.commons.cards

import java.io.Serializable

/** Tokenisation consent texts and defaults for a card. */
data class ConsentData(
    val consentType: ConsentType,
    val consentMessage: String?,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropMessage: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val tokenisationKnowMoreData: TokenizationKnowMoreData?,
    val tokenisationEnforceData: TokenizationEnforceData?,
    val preSelectConsent: Boolean
) : Serializable
