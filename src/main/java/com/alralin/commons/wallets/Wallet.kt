package com.alralin.commons.wallets

/** The wallets the SDK can charge, link or create. */
enum class Wallet {
    AMAZONPAY,
    PAYTM,
    MOBIKWIK,
    PHONEPE,
    ALRALIN
}
