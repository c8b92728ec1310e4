package com.alralin.commons.cards

enum class BinDetailsPaymentFlow {
    NORMAL,
    MANAGE_PAYMENTS
}
