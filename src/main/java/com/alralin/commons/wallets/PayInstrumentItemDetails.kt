package com.alralin.commons.wallets

/** What a payment instrument shows in a list row. */
interface PayInstrumentItemDetails {
    val title: String
    val subtitle: String?
    val otherInfo: String
    val iconUrl: String?
}
