package com.alralin.commons.wallets

import java.io.Serializable

/**
 * Java serialization fails at runtime unless Wallet is serializable too. walletMetaMapDetails is a
 * var but still part of equals and hashCode, so setting it changes the hash.
 */
data class WalletDetails @JvmOverloads constructor(
        val wallet: Wallet,
        val isLinked: Boolean,
        val balance: Double?,
        val displayMessage: String? = null,
        val transactionPossible :Boolean = true,
        val accountExists: Boolean? = null,
        val creditLimit: Double? = null,
        val debitLimit: Double? = null,
        var walletMetaMapDetails: WalletMetaMapDetails? = null,
        /** Whether payments from the linked wallet still ask for an OTP (set by the Amazon Pay link). */
        val isOtpRequired: Boolean = false
) : PayInstrumentItemDetails, Serializable {
    override val title: String
        get() = wallet.name
    override val subtitle: String?
        get() = null
    /**
     * Uses Kotlin's default Double text, so 150.0 shows as "150.0" and a null balance shows as the
     * literal text "null".
     */
    override val otherInfo: String
        get() = "$balance"
    override val iconUrl: String?
        get() = null
}
