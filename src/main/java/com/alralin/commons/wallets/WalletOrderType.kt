package com.alralin.commons.wallets

enum class WalletOrderType {
    CREDIT,
    DEBIT
}
