package com.alralin.commons.cards

import java.io.Serializable

/** Brand, issuer, lengths and artwork for a card BIN. */
data class BinMetaData(
    val brand: String?,
    val issuer: String?,
    val minCvvLength: Int,
    val maxCvvLength: Int,
    val minValidLength: Int,
    val maxValidLength: Int,
    val src: String?
) : Serializable
