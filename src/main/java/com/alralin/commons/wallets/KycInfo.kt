package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** KYC details for creating a wallet. */
data class KycInfo(
    @SerializedName("pan") val pan: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("dob") val dateOfBirth: String
) : Serializable
