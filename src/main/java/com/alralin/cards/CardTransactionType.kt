package com.alralin.cards

/** What CardWebViewActivity runs: ACS = saved card (token + CVV), SAVE_CARD_AND_PAY = new card. */
enum class CardTransactionType {
    ACS, SAVE_CARD_AND_PAY
}
