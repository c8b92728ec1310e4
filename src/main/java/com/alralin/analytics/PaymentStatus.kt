package com.alralin.analytics

/** Outcome of a card payment as the payment analytics report it (lower-cased name). */
enum class PaymentStatus {
    SUCCESS, FAIL, CANCELLED
}
