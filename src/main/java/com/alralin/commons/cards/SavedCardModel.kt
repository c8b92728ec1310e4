package com.alralin.commons.cards

import java.io.Serializable

/** A saved (tokenised) card in the customer's list. */
data class SavedCardModel(
    val cardNumber: String?,
    val category: String,
    val cardToken: String,
    val expiryMonth: String,
    val expiryYear: String,
    val issuer: String?,
    val cardType: String?,
    val cardIcon: String?,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: InstrumentHealth
) : Serializable
