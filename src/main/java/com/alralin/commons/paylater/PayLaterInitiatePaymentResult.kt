/*
 * Carries a dueDate and a transactionRefNo, both as non-null strings.
 */
package com.alralin.commons.paylater

data class PayLaterInitiatePaymentResult(
    val dueDate: String,
    val transactionRefNo: String,
)
