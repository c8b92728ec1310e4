package com.alralin.commons

import com.google.gson.annotations.SerializedName

/** Where the gateway sends the customer after a payment. */
data class PostPaymentUrl(
    @SerializedName("successUrl") val successUrl: String? = null,
    @SerializedName("failureUrl") val failureUrl: String? = null
)
