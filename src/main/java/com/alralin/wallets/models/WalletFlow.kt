package com.alralin.wallets.models

/** What WalletActivity runs for its wallet: link the account, charge it, or nothing (it finishes). */
enum class WalletFlow {
    LINK_ACCOUNT, CHARGE, NONE
}
