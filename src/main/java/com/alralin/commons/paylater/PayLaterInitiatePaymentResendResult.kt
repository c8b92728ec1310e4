package com.alralin.commons.paylater

data class PayLaterInitiatePaymentResendResult(
    val status: Boolean,
    val attemptsRemaining: Int
)
