package com.alralin.commons

import java.io.Serializable

/** The outcome of a payment as the gateway reports it. */
data class PaymentResult(
    val status: Int? = null,
    val subStatus: String? = null,
    val orderId: String? = null,
    val amount: Double? = null,
    val txnId: String? = null,
    val txnStatusCode: Int? = null,
    val txnStatus: String? = null,
    val paymentMode: String? = null,
    val currency: String? = null
) : Serializable
