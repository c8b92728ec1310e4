/*
 * Net-banking option that passes only name and icon to PaymentInstrument, leaving primaryKey and
 * title2 null.
 */
package com.alralin.commons.pay_instrument

data class NetBankingInstrument(
    val name: String,
    val code: String,
    override val iconUrl: String?,
) : PaymentInstrument(name = name, primaryKey = null, title2 = null, iconUrl = iconUrl)
