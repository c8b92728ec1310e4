/*
 * Gson-mapped customer record with a required id and optional phone, email and meta text.
 */
package com.alralin.commons

import com.google.gson.annotations.SerializedName

data class Customer constructor(
    @SerializedName("id")
  val id: String,
    @SerializedName("phone")
  val phone: String? = null,
    @SerializedName("email")
  val email: String? = null,
    @SerializedName("meta")
  val meta: String? = null
)
