package com.alralin.commons.cards

import java.io.Serializable

/** The details of one saved card. */
data class SavedCardDetails(
    val cardToken: String,
    val cardNumber: String?,
    val cardExpiryYear: String,
    val cardExpiryMonth: String,
    val cardType: String,
    val cardIssuer: String?,
    val cardBrand: String?,
    val nickname: String?,
    val nameOnCard: String?,
    val isExpired: Boolean,
    val artwork: String?,
    val consentData: ConsentData
) : Serializable
