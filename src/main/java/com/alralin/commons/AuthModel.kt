/*
 * Gson-mapped authorization payload with merchant and account keys, an order, a customer and
 * optional extras; asAuthModel in Extensions builds it from Base64-encoded JSON.
 */
package com.alralin.commons

import com.alralin.commons.wallets.KycInfo
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * The SerializedName keys fix the JSON field names, so kycInfo is read and written as "KYCInfo",
 * not "kycInfo".
 */
data class AuthModel constructor(
    @SerializedName("merchantKey")
    val merchantKey: String,
    @SerializedName("accountKey")
    val accountKey: String,
    @SerializedName("orderNumber")
    val orderNumber: String? = null,
    @SerializedName("amount")
    val amount: Double = 0.0,
    @SerializedName("customer")
    val customer: Customer,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("postPaymentUrl")
    val postPaymentUrl: PostPaymentUrl? = null,
    @SerializedName("KYCInfo")
    val kycInfo: KycInfo? = null,
    @SerializedName("orderType")
    val orderType: String? = null,
    @SerializedName("meta")
    val meta: HashMap<String, Any?>? = null
)
