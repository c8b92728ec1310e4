/*
 * Wallet option whose nullable linkable and rechargeable flags stay here, while the parent gets
 * only name and icon.
 */
package com.alralin.commons.pay_instrument

data class WalletInstrument(
    val name: String,
    val code: String,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    override val iconUrl: String?,
) : PaymentInstrument(name = name, primaryKey = null, title2 = null, iconUrl = iconUrl)
