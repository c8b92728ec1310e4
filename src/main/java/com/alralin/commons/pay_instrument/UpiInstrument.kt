/*
 * UPI option mapped onto PaymentInstrument, with the original name always kept as primaryKey.
 */
package com.alralin.commons.pay_instrument

data class UpiInstrument(
    val name: String,
    val code: String,
    val appName: String?,
    val vpa: String?,
    override val iconUrl: String?,
) : PaymentInstrument(
    name = vpa?.takeIf { it.isNotEmpty() } ?: name,
    primaryKey = name,
    title2 = vpa?.takeIf { it.isNotEmpty() }?.let { appName },
    iconUrl = iconUrl,
)
